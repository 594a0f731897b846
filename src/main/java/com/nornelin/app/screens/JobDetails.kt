/*
 * Shows one job loaded through JobRepository.getJobDetails with jobId and the session's user id,
 * with a spinner until the job is set. It lists a fixed set of labelled fields, adds the contact
 * block when contact_locked is false, and ends with an apply button whose content switches between
 * the applied and apply-now lambdas. Apply opens a confirmation dialog, and confirming calls
 * applyJob and marks the job applied on success. The applied state starts from the server's
 * already_applied and is only ever set to true here.
 */
package com.nornelin.app.screens

import android.widget.Toast
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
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
import com.nornelin.app.models.JobDetails
import com.nornelin.app.repository.JobRepository
import com.nornelin.app.utils.SessionManager
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Private to this file, so changing it recolours only this screen.
 */
private val Gold = Color(0xFFD4AF37)
private val DarkGreen = Color(0xFF0B5D2A)

@Composable
fun JobDetailsScreen(navController: NavController, jobId: Int) {

    val context = LocalContext.current
    // Created on every recomposition. It is read for the user id at load time and again when
    // applying.
    val sessionManager = SessionManager(context)
    // remember keeps one repository for the life of this composition.
    val repository = remember { JobRepository() }
    val scope = rememberCoroutineScope()
    // A short alias for the shared content lambdas used by the button and the dialog.
    val words = ComposableSingletonsJobDetailsScreenKt

    // Null while loading. It also stays null when the request throws or returns success false, so
    // the spinner then remains.
    var job by remember { mutableStateOf<JobDetails?>(null) }
    // Starts false, takes the server's value on load and becomes true after a successful apply.
    // Nothing here sets it back to false.
    var applied by remember { mutableStateOf(false) }
    // True while the confirmation dialog is shown.
    var showConfirm by remember { mutableStateOf(false) }

    // Keyed on jobId, so it reloads if the screen is reused for another job.
    LaunchedEffect(jobId) {
        try {
            val res = repository.getJobDetails(jobId, sessionManager.getUserId())
            if (res.success) {
                job = res.job
                // `== true` treats a null already_applied, or a null job, as not applied.
                applied = res.job?.already_applied == true
            }
        } catch (e: Exception) {
            // Errors are reported with a Toast, and job stays null.
            Toast.makeText(context, e.localizedMessage, Toast.LENGTH_LONG).show()
        }
    }

    Scaffold(
        bottomBar = { BottomNavigationBar(navController, "Jobs") }
    ) { padding ->

        val details = job
        if (details == null) {
            Box(Modifier.fillMaxSize().padding(padding), contentAlignment = Alignment.Center) {
                CircularProgressIndicator()
            }
            // Returning from the content lambda early leaves only the spinner on screen.
            return@Scaffold
        }

        Column(
            modifier = Modifier
                .fillMaxSize()
                .padding(padding)
                .padding(16.dp)
                .verticalScroll(rememberScrollState())
        ) {
            Text(
                text = details.designation ?: "",
                fontSize = 28.sp,
                fontWeight = FontWeight.Bold,
                color = DarkGreen
            )
            Text(text = details.company_name ?: "", color = Gold)
            Spacer(Modifier.height(16.dp))

            // Each label is paired with a possibly null value, and a null value prints as an empty
            // string. The Salary entry is always a built string, so min 10000, max 20000 and type
            // "Monthly" show "10000 - 20000 Monthly", and all three missing show " -  ".
            listOf(
                "Job ID" to details.job_id,
                "Department" to details.department,
                "Location" to details.location,
                "Work Mode" to details.work_mode,
                "Employment Type" to details.employment_type,
                "Experience" to details.experience_required,
                "Qualification" to details.minimum_qualification,
                "Salary" to "${details.salary_min ?: ""} - ${details.salary_max ?: ""} ${details.salary_type ?: ""}",
                "Vacancies" to details.vacancies,
                "Skills" to details.skills,
                "Languages" to details.language_required,
                "Responsibilities" to details.responsibilities,
                "Benefits" to details.benefits,
                "Description" to details.job_description,
                "Last Date" to details.application_last_date
            ).forEach { (label, value) ->
                Text("$label: ${value ?: ""}")
            }

            // The server hides the contact until it unlocks it for this member.
            if (!details.contact_locked) {
                Spacer(Modifier.height(12.dp))
                Text("Contact", fontWeight = FontWeight.Bold, color = DarkGreen)
                Text("Contact Person: ${details.contact_person ?: ""}")
                Text("Mobile: ${details.contact_mobile ?: ""}")
                Text("Email: ${details.contact_email ?: ""}")
            }

            Spacer(Modifier.height(20.dp))

            // The button stays enabled once applied, but its click then does nothing. Only the
            // content lambda changes.
            Button(
                onClick = { if (!applied) showConfirm = true },
                modifier = Modifier.fillMaxWidth(),
                colors = ButtonDefaults.buttonColors(containerColor = DarkGreen),
                content = if (applied) words.appliedButtonContent else words.applyNowButtonContent
            )
        }
    }

    // Placed after the Scaffold in the same composable, so the dialog draws over the screen
    // whenever showConfirm is true.
    if (showConfirm) {
        AlertDialog(
            onDismissRequest = { showConfirm = false },
            title = words.applyDialogTitle,
            text = words.applyDialogText,
            confirmButton = {
                TextButton(
                    onClick = {
                        showConfirm = false
                        scope.launch(Dispatchers.Main) {
                            // showConfirm is cleared before this coroutine starts, so the dialog
                            // closes at once while the request runs.
                            try {
                                // Both ids are sent as strings here, while getJobDetails takes
                                // them as Ints.
                                val res = repository.applyJob(
                                    sessionManager.getUserId().toString(),
                                    jobId.toString()
                                )
                                // Only success flips the button to its applied content. The server
                                // message is shown either way.
                                if (res.success) applied = true
                                Toast.makeText(context, res.message, Toast.LENGTH_SHORT).show()
                            } catch (e: Exception) {
                                // A thrown error leaves applied unchanged, so the user can try
                                // again.
                                Toast.makeText(context, e.localizedMessage, Toast.LENGTH_LONG).show()
                            }
                        }
                    },
                    content = words.confirmApplyButtonContent
                )
            },
            dismissButton = {
                TextButton(onClick = { showConfirm = false }, content = words.cancelButtonContent)
            }
        )
    }
}
