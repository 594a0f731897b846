/*
 * Job posting form with one text field per entry in postJobFields. All typed values live in one
 * state map keyed by the request's field names. request builds a PostJobRequest from that map, the
 * session's user id and a status. submit runs a repository call in a coroutine, shows the server's
 * message as a toast and pops back on success. The two buttons differ only in the repository
 * method and the status they pass: "draft" for saving and "published" for posting.
 */
package com.nornelin.app.screens

import android.widget.Toast
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateMapOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.navigation.NavController
import com.nornelin.app.models.ApiResponse
import com.nornelin.app.models.PostJobRequest
import com.nornelin.app.repository.JobRepository
import com.nornelin.app.utils.SessionManager
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * These are the same values as the theme's primary and secondary colours, but they are private to
 * this file, so changing the theme does not change them.
 */
private val Gold = Color(0xFFD4AF37)
private val DarkGreen = Color(0xFF0B5D2A)

// The form's fields: PostJobRequest's keys with their labels.
private val postJobFields = listOf(
    "company_name" to "Company Name", "contact_person" to "Contact Person", "email" to "Email",
    "mobile" to "Mobile", "website" to "Website", "organization_type" to "Organization Type",
    "company_about" to "About Company", "job_title" to "Job Title", "designation" to "Designation",
    "department" to "Department", "location" to "Location", "work_mode" to "Work Mode",
    "employment_type" to "Employment Type", "vacancies" to "Vacancies",
    "experience_required" to "Experience Required", "minimum_qualification" to "Minimum Qualification",
    "gender_preference" to "Gender Preference", "age_min" to "Minimum Age", "age_max" to "Maximum Age",
    "skills" to "Skills", "languages_required" to "Languages Required", "salary_min" to "Minimum Salary",
    "salary_max" to "Maximum Salary", "salary_type" to "Salary Type", "immediate_joining" to "Immediate Joining",
    "job_description" to "Job Description", "responsibilities" to "Responsibilities", "benefits" to "Benefits",
    "work_schedule" to "Work Schedule", "application_last_date" to "Application Last Date"
)

@Composable
fun PostJobScreen(navController: NavController) {

    val context = LocalContext.current
    val sessionManager = SessionManager(context)
    val repository = remember { JobRepository() }
    val scope = rememberCoroutineScope()
    // A field the user never typed into has no entry here, which is why both the text fields and
    // request read with a ?: "" default.
    val values = remember { mutableStateMapOf<String, String>() }

    // Called at click time, so it snapshots whatever the map holds at that moment. Untouched
    // fields are sent as empty strings: typing only Job Title gives job_title that text and "" for
    // the other 29 form fields. Numeric fields such as vacancies and salary_min go as strings too.
    // Adding a key to postJobFields also needs a matching argument here, or its value is never
    // sent.
    fun request(status: String): PostJobRequest {
        fun v(key: String) = values[key] ?: ""
        return PostJobRequest(
            user_id = sessionManager.getUserId(),
            company_name = v("company_name"), contact_person = v("contact_person"), email = v("email"),
            mobile = v("mobile"), website = v("website"), organization_type = v("organization_type"),
            company_about = v("company_about"), job_title = v("job_title"), designation = v("designation"),
            department = v("department"), location = v("location"), work_mode = v("work_mode"),
            employment_type = v("employment_type"), vacancies = v("vacancies"),
            experience_required = v("experience_required"), minimum_qualification = v("minimum_qualification"),
            gender_preference = v("gender_preference"), age_min = v("age_min"), age_max = v("age_max"),
            skills = v("skills"), languages_required = v("languages_required"), salary_min = v("salary_min"),
            salary_max = v("salary_max"), salary_type = v("salary_type"), immediate_joining = v("immediate_joining"),
            job_description = v("job_description"), responsibilities = v("responsibilities"), benefits = v("benefits"),
            work_schedule = v("work_schedule"), application_last_date = v("application_last_date"),
            status = status
        )
    }

    // Posts or saves the form, shows the server's message and, on success, goes back.
    fun submit(call: suspend () -> ApiResponse) {
        // The main dispatcher keeps the toasts and popBackStack on the UI thread. scope is tied to
        // this composable, so leaving the screen cancels a pending call and no toast appears.
        scope.launch(Dispatchers.Main) {
            try {
                val res = call()
                Toast.makeText(context, res.message, Toast.LENGTH_SHORT).show()
                // Only a success leaves the screen. On a failed answer the form keeps every value
                // for another try.
                if (res.success) navController.popBackStack()
            } catch (e: Exception) {
                // Any thrown exception, such as a network failure, becomes a long toast instead of
                // a crash, and the form stays as it was.
                Toast.makeText(context, e.localizedMessage, Toast.LENGTH_LONG).show()
            }
        }
    }

    Scaffold(
        bottomBar = { BottomNavigationBar(navController, "Jobs") }
    ) { padding ->

        Column(
            modifier = Modifier
                .fillMaxSize()
                .padding(padding)
                .padding(16.dp)
                .verticalScroll(rememberScrollState())
        ) {
            Text(text = "Post Job", fontSize = 28.sp, fontWeight = FontWeight.Bold, color = DarkGreen)
            Text(text = "Find The Right People", color = Gold)
            Spacer(Modifier.height(16.dp))

            // Fields are drawn in list order, and each writes straight into the map under its own
            // key.
            postJobFields.forEach { (key, label) ->
                OutlinedTextField(
                    value = values[key] ?: "",
                    onValueChange = { values[key] = it },
                    modifier = Modifier.fillMaxWidth(),
                    label = { Text(label) }
                )
            }

            Spacer(Modifier.height(16.dp))

            Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                // Both buttons go through submit, so they share the same toast and back behaviour.
                // Only the repository method and the status string differ.
                OutlinedButton(
                    onClick = { submit { repository.saveJobDraft(request("draft")) } },
                    modifier = Modifier.weight(1f)
                ) { Text("SAVE DRAFT") }
                Button(
                    onClick = { submit { repository.postJob(request("published")) } },
                    modifier = Modifier.weight(1f),
                    colors = ButtonDefaults.buttonColors(containerColor = DarkGreen)
                ) { Text("POST JOB") }
            }
        }
    }
}
