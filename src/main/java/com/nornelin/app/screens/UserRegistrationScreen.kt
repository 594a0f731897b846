/*
 * The register form keeps each field in a remembered MutableState holder. Those holders, together
 * with the context and NavController, are passed to submitRegistration inside a main-dispatcher
 * coroutine. Choosing a state clears the chosen district and asks the view model for that state's
 * districts. The register button is disabled by the view model's loading flag and by a local
 * isSubmitting flag. RegistrationField and RegistrationDropdown are the shared text field and
 * read-only picker.
 */
package com.nornelin.app.screens

import android.app.DatePickerDialog
import android.widget.Toast
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.ExposedDropdownMenuBox
import androidx.compose.material3.IconButton
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.RadioButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.PasswordVisualTransformation
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.navigation.NavController
import com.nornelin.app.components.ArrowDropDownIcon
import com.nornelin.app.components.CalendarTodayIcon
import com.nornelin.app.components.KeyboardArrowDownIcon
import com.nornelin.app.models.District
import com.nornelin.app.models.State
import com.nornelin.app.viewmodel.RegistrationViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import java.util.Calendar

private val Gold = Color(0xFFD4AF37)
private val DarkGreen = Color(0xFF0B5D2A)

/**
 * New member registration: the states come from RegistrationViewModel, the districts follow the
 * chosen state, and submitRegistration sends the form.
 */
@Composable
fun UserRegistrationScreen(navController: NavController, viewModel: RegistrationViewModel = viewModel()) {
    val context = LocalContext.current
    val scope = rememberCoroutineScope()
    // collectAsState recomposes the screen whenever the view model publishes a new list, flag or
    // message. districts changes only after loadDistricts.
    val states by viewModel.states.collectAsState()
    val districts by viewModel.districts.collectAsState()
    val loading by viewModel.loading.collectAsState()
    val message by viewModel.message.collectAsState()

    // Holders rather than delegated values are used so the state object itself, not a copy of its
    // text, reaches RegistrationField and submitRegistration.
    val fullName = remember { mutableStateOf("") }
    // One of the two radio values is always selected, even if the user never touches the buttons.
    val gender = remember { mutableStateOf("Male") }
    val dateOfBirth = remember { mutableStateOf("") }
    val mobileNumber = remember { mutableStateOf("") }
    val whatsappNumber = remember { mutableStateOf("") }
    val email = remember { mutableStateOf("") }
    val selectedState = remember { mutableStateOf<State?>(null) }
    val selectedDistrict = remember { mutableStateOf<District?>(null) }
    val city = remember { mutableStateOf("") }
    val pincode = remember { mutableStateOf("") }
    val password = remember { mutableStateOf("") }
    // This is set true before the coroutine starts, so the button disables at once. Nothing in
    // this composable sets it back, so clearing it rests with submitRegistration, which receives
    // the holder.
    val isSubmitting = remember { mutableStateOf(false) }

    // A failure to load the states or districts is shown once as a toast.
    LaunchedEffect(message) {
        // The effect is keyed on message, so the same text twice in a row does not show again, and
        // a blank message shows nothing.
        if (message.isNotBlank()) Toast.makeText(context, message, Toast.LENGTH_LONG).show()
    }

    Column(
        modifier = Modifier.fillMaxSize().verticalScroll(rememberScrollState()).padding(20.dp)
    ) {
        Text("Member Registration", color = DarkGreen, fontSize = 24.sp, fontWeight = FontWeight.Bold)
        Text("Create your Masjid360 account", color = Gold)
        Spacer(Modifier.height(16.dp))

        RegistrationField(fullName, "Full Name")
        Text("Gender", fontWeight = FontWeight.Bold, modifier = Modifier.padding(top = 8.dp))
        Row(verticalAlignment = Alignment.CenterVertically) {
            listOf("Male", "Female").forEach {
                RadioButton(selected = gender.value == it, onClick = { gender.value = it })
                Text(it)
            }
        }
        // The field is read-only, so the date is set only through the calendar icon. The picker
        // opens twenty years before today. DatePickerDialog's month is zero-based, hence m + 1,
        // and the result is zero-padded: m=0, d=9 ends the text with "-01-09".
        OutlinedTextField(
            value = dateOfBirth.value,
            onValueChange = {},
            readOnly = true,
            label = { Text("Date of Birth") },
            trailingIcon = {
                IconButton(onClick = {
                    val c = Calendar.getInstance()
                    DatePickerDialog(context, { _, y, m, d ->
                        dateOfBirth.value = "%04d-%02d-%02d".format(y, m + 1, d)
                    }, c.get(Calendar.YEAR) - 20, c.get(Calendar.MONTH), c.get(Calendar.DAY_OF_MONTH)).show()
                }) { CalendarTodayIcon() }
            },
            modifier = Modifier.fillMaxWidth()
        )
        RegistrationField(mobileNumber, "Mobile Number", KeyboardType.Phone)
        RegistrationField(whatsappNumber, "WhatsApp Number", KeyboardType.Phone)
        RegistrationField(email, "Email", KeyboardType.Email)

        // The district is cleared before new districts are requested, so a district from the
        // previous state cannot stay selected while the new list loads.
        RegistrationDropdown("State", selectedState.value?.stateName ?: "", states, { it.stateName }, { ArrowDropDownIcon() }) {
            selectedState.value = it
            selectedDistrict.value = null
            viewModel.loadDistricts(it.id)
        }
        // The menu lists whatever districts the view model holds at the time, which is its
        // starting list until a state is picked.
        RegistrationDropdown("District", selectedDistrict.value?.districtName ?: "", districts, { it.districtName }, { KeyboardArrowDownIcon() }) {
            selectedDistrict.value = it
        }

        RegistrationField(city, "City")
        RegistrationField(pincode, "Pincode", KeyboardType.Number)
        // KeyboardType.Password also makes RegistrationField mask the text.
        RegistrationField(password, "Password", KeyboardType.Password)
        Spacer(Modifier.height(20.dp))

        Button(
            onClick = {
                isSubmitting.value = true
                scope.launch(Dispatchers.Main) {
                    // The holders are passed rather than their values, so submitRegistration reads
                    // each field at the moment it runs.
                    submitRegistration(
                        context, navController, fullName, gender, dateOfBirth, mobileNumber, whatsappNumber,
                        email, selectedState, selectedDistrict, city, pincode, password, isSubmitting
                    )
                }
            },
            enabled = !isSubmitting.value && !loading,
            colors = ButtonDefaults.buttonColors(containerColor = DarkGreen),
            modifier = Modifier.fillMaxWidth().height(50.dp)
        ) {
            // The spinner replaces the label while isSubmitting is true.
            if (isSubmitting.value) CircularProgressIndicator(color = Color.White)
            else Text("REGISTER", color = Color.White, fontWeight = FontWeight.Bold)
        }
        Spacer(Modifier.height(12.dp))
        // This pops the registration screen, so it returns to whichever screen opened it rather
        // than navigating to a login route.
        Text(
            "Already registered? Login",
            color = Gold,
            fontWeight = FontWeight.Bold,
            modifier = Modifier.align(Alignment.CenterHorizontally).padding(8.dp).clickable { navController.popBackStack() }
        )
    }
}

/**
 * This is a one-line field bound to state. The keyboard type picks the on-screen keyboard, and
 * only KeyboardType.Password also switches on masking.
 */
@Composable
private fun RegistrationField(state: MutableState<String>, label: String, type: KeyboardType = KeyboardType.Text) {
    OutlinedTextField(
        value = state.value,
        onValueChange = { state.value = it },
        label = { Text(label) },
        singleLine = true,
        keyboardOptions = KeyboardOptions(keyboardType = type),
        visualTransformation = if (type == KeyboardType.Password) PasswordVisualTransformation() else VisualTransformation.None,
        modifier = Modifier.fillMaxWidth().padding(vertical = 4.dp)
    )
}

/**
 * This is a read-only field with a menu of items, each shown through name. Choosing one calls
 * onSelect and closes the menu. The field displays the value passed in, not a selection of its
 * own, so the caller's state decides what is shown. Each dropdown keeps its own expanded flag.
 */
@Composable
private fun <T> RegistrationDropdown(
    label: String,
    value: String,
    items: List<T>,
    name: (T) -> String,
    icon: @Composable () -> Unit,
    onSelect: (T) -> Unit
) {
    val expanded = remember { mutableStateOf(false) }
    // Tapping the anchor field flips expanded through onExpandedChange. menuAnchor places the menu
    // against the text field.
    ExposedDropdownMenuBox(expanded = expanded.value, onExpandedChange = { expanded.value = it }) {
        OutlinedTextField(
            value = value,
            onValueChange = {},
            readOnly = true,
            label = { Text(label) },
            trailingIcon = icon,
            modifier = Modifier.menuAnchor().fillMaxWidth().padding(vertical = 4.dp)
        )
        // Tapping outside closes the menu without calling onSelect. An empty items list opens an
        // empty menu.
        ExposedDropdownMenu(expanded = expanded.value, onDismissRequest = { expanded.value = false }) {
            items.forEach {
                DropdownMenuItem(text = { Text(name(it)) }, onClick = {
                    onSelect(it)
                    expanded.value = false
                })
            }
        }
    }
}
