/*
 * Renders a scrollable form for adding a family member and hands the collected values to
 * submitFamilyMember. Each field lives in remembered Compose state inside AddFamilyMemberScreen.
 * The dropdowns and the date picker write into that state through callbacks, while the read-only
 * text fields only display it. Picking a date fills the display date, a year-month-day string and
 * the computed age together. The save button checks three required fields, then launches a
 * coroutine that passes snapshots of the current values along with the user id from
 * SessionManager.
 */
package com.nornelin.app.screens

import android.app.DatePickerDialog
import android.net.Uri
import android.widget.Toast
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ExposedDropdownMenuBox
import androidx.compose.material3.IconButton
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.RadioButton
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.navigation.NavController
import com.nornelin.app.components.CalendarTodayIcon
import com.nornelin.app.utils.SessionManager
import java.util.Calendar
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Colour constants private to this file, used for the title, the subtitle and both buttons.
 */
private val Gold = Color(0xFFD4AF37)
private val DarkGreen = Color(0xFF0B5D2A)

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun AddFamilyMemberScreen(navController: NavController) {

    // The same context backs SessionManager, the DatePickerDialog and the Toast, and is passed on
    // to submitFamilyMember.
    val context = LocalContext.current
    // This scope is tied to the composition, so a submit coroutine started from it is cancelled if
    // the screen leaves composition.
    val scope = rememberCoroutineScope()

    // SessionManager is built and the user id read on every recomposition, not kept in remember,
    // so the save lambda captures the id from the latest composition.
    val session = SessionManager(context)
    val userId = session.getUserId()

    // ✅ STATES
    var name by remember { mutableStateOf("") }
    // The expanded flags are held as State objects and read through .value rather than by
    // delegation. onExpandedChange toggles each flag, and an item click or a dismiss clears it.
    val relationshipExpanded = remember { mutableStateOf(false) }
    // The list is rebuilt on each recomposition, and its order is the order the menu shows.
    val relationshipList = listOf(
        "Father", "Mother", "Spouse", "Son", "Daughter",
        "Brother", "Sister", "Grand Father", "Grand Mother", "Other"
    )

    var relationship by remember { mutableStateOf("") }
    // Gender defaults to Male and can only switch between the two radio values, so it is never
    // blank and needs no required check.
    var gender by remember { mutableStateOf("Male") }

    var dobDisplay by remember { mutableStateOf("") }
    // dobIso holds the picked date as zero-padded year-month-day with a one-based month, while
    // dobDisplay is the form checked and passed on submit.
    var dobIso by remember { mutableStateOf("") }

    // Age is kept as a string because it is only produced by the date picker callback and shown in
    // a read-only field.
    var age by remember { mutableStateOf("") }
    var mobile by remember { mutableStateOf("") }

    val occupationExpanded = remember { mutableStateOf(false) }
    val occupationList = listOf(
        "Student","Government Employee","Private Employee","Business",
        "Self Employed","Engineer","Doctor","Teacher","Advocate",
        "Accountant","Driver","Electrician","Plumber","Technician",
        "Farmer","Shop Owner","Sales Executive","Manager",
        "IT Professional","HR Professional","Consultant",
        "Retired","Homemaker","Unemployed","Other"
    )

    var occupation by remember { mutableStateOf("") }

    // photoUri stays null until an image is chosen, and it controls the confirmation line under
    // the upload button.
    var photoUri by remember { mutableStateOf<Uri?>(null) }

    // GetContent delivers null when the user backs out of the picker, so cancelling clears a photo
    // that was picked earlier.
    val launcher = rememberLauncherForActivityResult(
        ActivityResultContracts.GetContent()
    ) { uri -> photoUri = uri }

    Scaffold(
        topBar = {},
        bottomBar = { BottomNavigationBar(navController, "Profile") }
    ) { padding ->

        Column(
            modifier = Modifier
                .fillMaxSize()
                .padding(padding)
                .padding(16.dp)
                .verticalScroll(rememberScrollState())
        ) {

            // TITLE
            Text("Family Member Details", color = DarkGreen, fontSize = 24.sp, fontWeight = FontWeight.Bold)
            Text("Add a new family member", color = Gold)

            Spacer(Modifier.height(20.dp))

            OutlinedTextField(value = name, onValueChange = { name = it }, label = { Text("Name") }, modifier = Modifier.fillMaxWidth())

            Spacer(Modifier.height(12.dp))

            // RELATIONSHIP
            ExposedDropdownMenuBox(
                expanded = relationshipExpanded.value,
                onExpandedChange = { relationshipExpanded.value = !relationshipExpanded.value }
            ) {
                // The field is read-only with an empty onValueChange, so relationship can only be
                // set through the menu items below. menuAnchor positions the menu against this
                // field.
                OutlinedTextField(
                    value = relationship,
                    onValueChange = {},
                    readOnly = true,
                    label = { Text("Relationship") },
                    modifier = Modifier.menuAnchor().fillMaxWidth()
                )
                ExposedDropdownMenu(
                    expanded = relationshipExpanded.value,
                    onDismissRequest = { relationshipExpanded.value = false }
                ) {
                    relationshipList.forEach {
                        DropdownMenuItem(
                            text = { Text(it) },
                            onClick = {
                                relationship = it
                                relationshipExpanded.value = false
                            }
                        )
                    }
                }
            }

            Spacer(Modifier.height(12.dp))

            // GENDER
            Text("Gender", fontWeight = FontWeight.Bold)
            Row(verticalAlignment = Alignment.Top) {
                RadioButton(selected = gender == "Male", onClick = { gender = "Male" })
                Text("Male")
                Spacer(Modifier.width(16.dp))
                RadioButton(selected = gender == "Female", onClick = { gender = "Female" })
                Text("Female")
            }

            Spacer(Modifier.height(12.dp))

            // DOB

            OutlinedTextField(
                value = dobDisplay,
                onValueChange = {},
                label = { Text("Date of Birth") },
                readOnly = true,
                modifier = Modifier.fillMaxWidth(),
                trailingIcon = {
                    IconButton(onClick = {
                        val c = Calendar.getInstance()
                        DatePickerDialog(
                            context,
                            { _, y, m, d ->
                                dobIso = "%04d-%02d-%02d".format(y, m + 1, d)
                                // The listener's month m is zero-based, so it indexes the month
                                // names directly while the ISO string adds 1. For example, picking
                                // 5 January gives dobIso ending in -01-05 and dobDisplay starting
                                // with 05-Jan-.
                                dobDisplay = "%02d-%s-%04d".format(
                                    d,
                                    listOf("Jan","Feb","Mar","Apr","May","Jun","Jul","Aug","Sep","Oct","Nov","Dec")[m],
                                    y
                                )

                                val today = Calendar.getInstance()
                                // This subtracts calendar years only, and the check below takes
                                // one off when this year's birthday has not come yet. For example,
                                // take 15 June (m=5, d=15) picked thirty years back while today is
                                // 10 March (month 2). Then years is 30, and 2 < 5 gives age 29; on
                                // 15 June itself neither condition holds, so age is 30.
                                val years = today.get(Calendar.YEAR) - y
                                age = (
                                        if (today.get(Calendar.MONTH) < m ||
                                            (today.get(Calendar.MONTH) == m &&
                                                    today.get(Calendar.DAY_OF_MONTH) < d)
                                        ) years - 1 else years
                                        ).toString()
                            },
                            c.get(Calendar.YEAR),
                            c.get(Calendar.MONTH),
                            c.get(Calendar.DAY_OF_MONTH)
                        ).show()
                    }) {
                        CalendarTodayIcon()
                    }
                }
            )

            Spacer(Modifier.height(12.dp))

            // The field is read-only, so age can only come from the date picker callback and
            // cannot be typed.
            OutlinedTextField(value = age, onValueChange = {}, label = { Text("Age") }, readOnly = true, modifier = Modifier.fillMaxWidth())

            Spacer(Modifier.height(12.dp))



            // Mobile accepts any text, and no format or length check runs before submit.
            OutlinedTextField(value = mobile, onValueChange = { mobile = it }, label = { Text("Mobile") }, modifier = Modifier.fillMaxWidth())

            Spacer(Modifier.height(12.dp))

            // OCCUPATION
            ExposedDropdownMenuBox(
                expanded = occupationExpanded.value,
                onExpandedChange = { occupationExpanded.value = !occupationExpanded.value }
            ) {
                // This uses the same read-only pattern as the relationship field. Occupation stays
                // empty unless a menu item is picked, and the submit check allows that.
                OutlinedTextField(
                    value = occupation,
                    onValueChange = {},
                    readOnly = true,
                    label = { Text("Occupation") },
                    modifier = Modifier.menuAnchor().fillMaxWidth()
                )
                ExposedDropdownMenu(
                    expanded = occupationExpanded.value,
                    onDismissRequest = { occupationExpanded.value = false }
                ) {
                    occupationList.forEach {
                        DropdownMenuItem(
                            text = { Text(it) },
                            onClick = {
                                occupation = it
                                occupationExpanded.value = false
                            }
                        )
                    }
                }
            }

            Spacer(Modifier.height(12.dp))

            // PHOTO
            Text("Photo", fontWeight = FontWeight.Bold)
            Spacer(Modifier.height(8.dp))

            Button(
                onClick = { launcher.launch("image/*") },
                colors = ButtonDefaults.buttonColors(containerColor = DarkGreen),
                content = ComposableSingletonsFamilyMemberScreenKt.uploadPhotoButtonContent
            )

            // The confirmation appears only once a non-null URI has come back from the picker.
            if (photoUri != null) {
                Spacer(Modifier.height(8.dp))
                Text("Photo Selected ✓", color = Color.Green)
            }

            Spacer(Modifier.height(24.dp))

            // SUBMIT
            Button(
                onClick = {
                    if (name.isBlank() || relationship.isBlank() || dobDisplay.isBlank()) {
                        Toast.makeText(context, "Please fill all required fields", Toast.LENGTH_SHORT).show()
                        // Only name, relationship and date of birth are required; mobile,
                        // occupation and photo may be empty or null when submitted.
                        return@Button
                    }

                    scope.launch(Dispatchers.Main) {
                        // Each value is wrapped in a new mutableStateOf holding what the field
                        // contained at the moment of the click. Edits made to the form after
                        // tapping save therefore do not reach this call.
                        submitFamilyMember(
                            userId,
                            context,
                            navController,
                            fullName = mutableStateOf(name),
                            relation = mutableStateOf(relationship),
                            dob = mutableStateOf(dobDisplay),
                            age = mutableStateOf(age),
                            gender = mutableStateOf(gender),
                            occupation = mutableStateOf(occupation),
                            mobile = mutableStateOf(mobile),
                            selectedPhotoUri = mutableStateOf(photoUri)
                        )
                    }
                },
                modifier = Modifier.fillMaxWidth(),
                colors = ButtonDefaults.buttonColors(containerColor = DarkGreen),
                content = ComposableSingletonsFamilyMemberScreenKt.saveButtonContent
            )
        }


    }
}
