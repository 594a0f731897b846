/*
 * Edits one family member by keeping each field in local state, filling it once from
 * getFamilyMemberDetails for the given id and posting all of it back through updateFamilyMember.
 * The photo is loaded with the rest and sent back unchanged, because no field on the screen edits
 * it. A successful save pops back to the previous screen. Every outcome, success or error, is
 * reported in a Toast.
 */
package com.nornelin.app.screens

import android.widget.Toast
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.navigation.NavController
import com.nornelin.app.components.ProfileTextField
import com.nornelin.app.models.UpdateFamilyMemberRequest
import com.nornelin.app.network.RetrofitClient
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Private to this file, so changing it recolours only this screen.
 */
private val DarkGreen = Color(0xFF0B5D2A)

@Composable
fun FamilyMemberEditScreen(id: Int, navController: NavController) {

    // The context is used only to show Toasts.
    val context = LocalContext.current
    // The scope is tied to this composition, so a save still in flight is cancelled when the
    // screen leaves composition.
    val scope = rememberCoroutineScope()

    // Every field starts empty and holds text, age included, so the request sends exactly what was
    // typed, with no number check.
    var fullName by remember { mutableStateOf("") }
    var relation by remember { mutableStateOf("") }
    var gender by remember { mutableStateOf("") }
    var dob by remember { mutableStateOf("") }
    var age by remember { mutableStateOf("") }
    var mobile by remember { mutableStateOf("") }
    var occupation by remember { mutableStateOf("") }
    // Shown nowhere. It is kept only so the update request carries the stored photo value back,
    // and it stays null if the load fails.
    var photo by remember { mutableStateOf<String?>(null) }

    // Keyed on id, so it runs on the first composition and again if id changes. runCatching turns
    // any failure into null, which leaves the form blank without a message. A load that finishes
    // after the user has started typing overwrites what they typed.
    LaunchedEffect(id) {
        runCatching { RetrofitClient.api.getFamilyMemberDetails(id).member }.getOrNull()?.let {
            fullName = it.full_name ?: ""; relation = it.relation ?: ""; gender = it.gender ?: ""
            dob = it.dob ?: ""; age = it.age ?: ""; mobile = it.mobile ?: ""; occupation = it.occupation ?: ""
            // Copied as it is, null included, unlike the text fields, which map null to "".
            photo = it.photo
        }
    }

    // The bottom bar marks "Profile" as selected. In this Column the padding comes before
    // verticalScroll, so the 16.dp inset stays fixed while the fields scroll.
    Scaffold(bottomBar = { BottomNavigationBar(navController, "Profile") }) { padding ->
        Column(
            modifier = Modifier.fillMaxSize().padding(padding).padding(16.dp).verticalScroll(rememberScrollState())
        ) {
            Text("Edit Family Member", color = DarkGreen, fontSize = 24.sp, fontWeight = FontWeight.Bold)
            Spacer(Modifier.height(12.dp))
            // Each field gets the current value and a lambda that writes the new text back to
            // state, so it shows only what that state holds.
            ProfileTextField("Full Name", fullName) { fullName = it }
            ProfileTextField("Relation", relation) { relation = it }
            ProfileTextField("Gender", gender) { gender = it }
            ProfileTextField("Date of Birth", dob) { dob = it }
            ProfileTextField("Age", age) { age = it }
            ProfileTextField("Mobile", mobile) { mobile = it }
            ProfileTextField("Occupation", occupation) { occupation = it }
            Spacer(Modifier.height(24.dp))
            Button(
                onClick = {
                    scope.launch(Dispatchers.Main) {
                        try {
                            // Built from the field values at the moment of the click. The
                            // arguments are positional, so their order (id, name, relation,
                            // gender, dob, age, mobile, occupation, photo) must match
                            // UpdateFamilyMemberRequest.
                            val response = RetrofitClient.api.updateFamilyMember(
                                UpdateFamilyMemberRequest(id, fullName, relation, gender, dob, age, mobile, occupation, photo)
                            )
                            // The server message is shown whether or not the update succeeded.
                            Toast.makeText(context, response.message, Toast.LENGTH_SHORT).show()
                            // Leaves the screen only on success, so after a failure the user can
                            // correct the fields and retry.
                            if (response.success) navController.popBackStack()
                        } catch (e: Exception) {
                            // Network and parsing errors end up here and show the exception's own
                            // message.
                            Toast.makeText(context, e.message, Toast.LENGTH_SHORT).show()
                        }
                    }
                },
                modifier = Modifier.fillMaxWidth(),
                colors = ButtonDefaults.buttonColors(containerColor = DarkGreen)
            ) { Text("Update Family Member") }
        }
    }
}
