/*
 * An application form for one training program. Every answer is held in local Compose state, and
 * the member's family list is loaded so that a family member can be the applicant. The whole form
 * goes out as one multipart request through RetrofitClient.api.applyTraining: text answers become
 * text/plain parts, and filePart reads each of the three picked files fully into memory. The
 * request is sent only once all three files are picked. Success opens the member's applications
 * list; any failure shows a toast.
 */
package com.nornelin.app.screens

import android.content.Context
import android.net.Uri
import android.widget.Toast
import androidx.compose.foundation.layout.Column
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
import androidx.compose.material3.OutlinedTextField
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
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.navigation.NavController
import com.nornelin.app.models.FamilyMemberItem
import com.nornelin.app.navigation.Screen
import com.nornelin.app.network.RetrofitClient
import com.nornelin.app.repository.FamilyRepository
import com.nornelin.app.utils.SessionManager
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.toRequestBody

private val Gold = Color(0xFFD4AF37)
private val DarkGreen = Color(0xFF0B5D2A)

@Composable
fun ApplyTrainingScreen(navController: NavController, trainingId: Int) {

    val context = LocalContext.current
    // Read from a fresh SessionManager on each composition. It keys the family load and is sent as
    // the applicant's user id.
    val userId = SessionManager(context).getUserId()
    val scope = rememberCoroutineScope()

    // These defaults are what gets sent if the member never opens a dropdown: Self, Morning,
    // English, Offline and No.
    var applicantType by remember { mutableStateOf("Self") }
    // familyMembers backs the Family Member dropdown; familyMember is the chosen entry and stays
    // null until one is picked.
    var familyMembers by remember { mutableStateOf<List<FamilyMemberItem>>(emptyList()) }
    var familyMember by remember { mutableStateOf<FamilyMemberItem?>(null) }
    var batch by remember { mutableStateOf("Morning") }
    var language by remember { mutableStateOf("English") }
    var mode by remember { mutableStateOf("Offline") }
    var scholarship by remember { mutableStateOf("No") }
    var annualIncome by remember { mutableStateOf("") }
    var contactName by remember { mutableStateOf("") }
    var contactRelation by remember { mutableStateOf("") }
    var contactMobile by remember { mutableStateOf("") }
    var resume by remember { mutableStateOf<Uri?>(null) }
    var aadhaar by remember { mutableStateOf<Uri?>(null) }
    var photo by remember { mutableStateOf<Uri?>(null) }

    // The family list feeds the Family Member choice; a failed load leaves it empty.
    LaunchedEffect(userId) {
        try {
            familyMembers = FamilyRepository().getFamilyMembers(userId).members
        } catch (e: Exception) {
            // The error text is shown and familyMembers stays empty, so the Family Member dropdown
            // offers no names.
            Toast.makeText(context, e.localizedMessage, Toast.LENGTH_SHORT).show()
        }
    }

    Scaffold(
        bottomBar = { BottomNavigationBar(navController, "Home") }
    ) { padding ->

        Column(
            modifier = Modifier
                .fillMaxSize()
                .padding(padding)
                .padding(16.dp)
                .verticalScroll(rememberScrollState())
        ) {

            Text("Apply for Training", color = DarkGreen, fontSize = 26.sp, fontWeight = FontWeight.Bold)
            // Looks up the program name in trainingPrograms by id. An unknown id shows an empty
            // line instead of failing.
            Text(trainingPrograms.firstOrNull { it.id == trainingId }?.programName.orEmpty(), color = Gold)

            Spacer(Modifier.height(20.dp))

            TrainingSectionTitle("Applicant")
            ApplicantTypeDropdown(applicantType) { applicantType = it }
            // The family dropdown appears only for "Family". Switching back to Self hides it but
            // keeps familyMember, and the submit ignores that value unless the type is Family.
            if (applicantType == "Family") {
                ApplicantDropdown(
                    label = "Family Member",
                    values = familyMembers.map { it.full_name.orEmpty() },
                    selectedValue = familyMember?.full_name.orEmpty(),
                    onValueSelected = { name -> familyMember = familyMembers.firstOrNull { it.full_name == name } }
                )
            }

            TrainingSectionTitle("Training Preferences")
            PreferredBatchDropdown(batch) { batch = it }
            PreferredLanguageDropdown(language) { language = it }
            TrainingModeDropdown(mode) { mode = it }
            ScholarshipDropdown(scholarship) { scholarship = it }
            // The number keyboard is only a hint. annualIncome stays free text and is sent exactly
            // as typed, even when empty.
            OutlinedTextField(
                value = annualIncome,
                onValueChange = { annualIncome = it },
                label = { Text("Annual Income") },
                keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Number),
                modifier = Modifier.fillMaxWidth()
            )
            Spacer(Modifier.height(10.dp))

            TrainingSectionTitle("Emergency Contact")
            OutlinedTextField(contactName, { contactName = it }, label = { Text("Contact Name") }, modifier = Modifier.fillMaxWidth())
            OutlinedTextField(contactRelation, { contactRelation = it }, label = { Text("Relationship") }, modifier = Modifier.fillMaxWidth())
            OutlinedTextField(
                value = contactMobile,
                onValueChange = { contactMobile = it },
                label = { Text("Contact Mobile") },
                keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Phone),
                modifier = Modifier.fillMaxWidth()
            )
            Spacer(Modifier.height(10.dp))

            TrainingSectionTitle("Documents")
            UploadField("Resume") { resume = it }
            // Shows the picked URI's last path segment; the line stays hidden until a file is
            // picked.
            resume?.let { Text("Resume: ${it.lastPathSegment}") }
            UploadField("Aadhaar") { aadhaar = it }
            aadhaar?.let { Text("Aadhaar: ${it.lastPathSegment}") }
            UploadField("Photo") { photo = it }
            photo?.let { Text("Photo: ${it.lastPathSegment}") }

            Spacer(Modifier.height(20.dp))

            Button(
                onClick = {
                    // The server needs all three files, so a missing one stops here with its name.
                    val missing = listOf("Resume" to resume, "Aadhaar" to aadhaar, "Photo" to photo)
                        .firstOrNull { it.second == null }?.first
                    if (missing != null) {
                        Toast.makeText(context, "Please upload $missing", Toast.LENGTH_SHORT).show()
                        return@Button
                    }
                    scope.launch(Dispatchers.Main) {
                        try {
                            // Turns each answer into a text/plain request body.
                            val text = { value: String -> value.toRequestBody("text/plain".toMediaType()) }
                            val response = RetrofitClient.api.applyTraining(
                                userId = text(userId.toString()),
                                programId = text(trainingId.toString()),
                                applicantType = text(applicantType),
                                familyMemberId = text(if (applicantType == "Family") familyMember?.id?.toString().orEmpty() else ""),
                                preferredBatch = text(batch),
                                preferredLanguage = text(language),
                                trainingMode = text(mode),
                                scholarshipRequired = text(scholarship),
                                annualIncome = text(annualIncome),
                                emergencyContactName = text(contactName),
                                emergencyContactRelation = text(contactRelation),
                                emergencyContactMobile = text(contactMobile),
                                resumeFile = filePart(context, "resume_file", resume!!),
                                aadhaarFile = filePart(context, "aadhaar_file", aadhaar!!),
                                photoFile = filePart(context, "photo_file", photo!!)
                            )
                            if (response.success) {
                                Toast.makeText(context, "Application Submitted. Application No: ${response.application_no}", Toast.LENGTH_LONG).show()
                                // popUpTo without inclusive removes the form and every entry above
                                // Skill Development, so Back from the applications list returns to
                                // Skill Development.
                                navController.navigate(Screen.MyTrainingApplications.route) {
                                    popUpTo(Screen.SkillDevelopment.route)
                                }
                            } else {
                                // A null message falls back to "Application Failed".
                                Toast.makeText(context, response.message ?: "Application Failed", Toast.LENGTH_LONG).show()
                            }
                        } catch (e: Exception) {
                            // Errors from the network call and from reading a file in filePart
                            // both end up here as a toast.
                            Toast.makeText(context, e.localizedMessage, Toast.LENGTH_LONG).show()
                        }
                    }
                },
                modifier = Modifier.fillMaxWidth().height(55.dp),
                colors = ButtonDefaults.buttonColors(containerColor = DarkGreen)
            ) {
                Text("SUBMIT APPLICATION", color = Color.White)
            }

            Spacer(Modifier.height(24.dp))
        }
    }
}

// A picked file as a multipart part named for the server's field, under the file's own name.
private fun filePart(context: Context, name: String, uri: Uri): MultipartBody.Part {
    // Reads the whole file into memory, and use closes the stream even if the read fails. The !!
    // throws if the resolver returns no stream; the caller's catch reports that as a toast.
    val bytes = context.contentResolver.openInputStream(uri)!!.use { it.readBytes() }
    // An unknown type falls back to application/octet-stream. toMediaTypeOrNull returns null for a
    // malformed type, and the body then has no content type.
    val type = (context.contentResolver.getType(uri) ?: "application/octet-stream").toMediaTypeOrNull()
    // The upload's file name is the URI's last path segment, or the field name when the URI has
    // none.
    return MultipartBody.Part.createFormData(name, uri.lastPathSegment ?: name, bytes.toRequestBody(type))
}
