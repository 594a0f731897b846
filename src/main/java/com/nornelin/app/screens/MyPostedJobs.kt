/*
 * Lists the signed-in member's posted jobs and lets each one be deleted or opened for its
 * applications. The list is fetched once through JobRepository into local state. A delete runs in
 * the composition's coroutine scope and removes the job from that state only when the server
 * reports success. PostedJobCard holds no state. It draws one job and passes its delete and
 * applications taps back to the screen through callbacks, and its edit button only shows a toast.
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
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.IconButton
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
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
import com.nornelin.app.models.DeleteJobRequest
import com.nornelin.app.models.MyPostedJob
import com.nornelin.app.navigation.Screen
import com.nornelin.app.repository.JobRepository
import com.nornelin.app.utils.SessionManager
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

private val Gold = Color(0xFFD4AF37)
private val DarkGreen = Color(0xFF0B5D2A)

@Composable
fun MyPostedJobsScreen(navController: NavController) {

    val context = LocalContext.current
    // Created again on each recomposition, unlike the remembered repository.
    val sessionManager = SessionManager(context)
    // Remembered so one repository instance serves the first load and every later delete.
    val repository = remember { JobRepository() }
    // This scope belongs to the composition, so a delete still running is cancelled if the screen
    // leaves.
    val scope = rememberCoroutineScope()
    var jobs by remember { mutableStateOf<List<MyPostedJob>>(emptyList()) }

    // Runs once on entry. If the response is not successful, jobs stays empty and only the
    // headings show. If the call throws, its message appears as a long toast.
    LaunchedEffect(Unit) {
        try {
            // The session's user id is sent as a string.
            val res = repository.getMyPostedJobs(sessionManager.getUserId().toString())
            if (res.success) jobs = res.jobs
        } catch (e: Exception) {
            Toast.makeText(context, e.localizedMessage, Toast.LENGTH_LONG).show()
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
        ) {
            Text(text = "My Posted Jobs", fontSize = 28.sp, fontWeight = FontWeight.Bold, color = DarkGreen)
            Text(text = "Manage Your Job Posts", color = Gold)
            Spacer(Modifier.height(16.dp))

            LazyColumn {
                items(jobs) { job ->
                    PostedJobCard(
                        job = job,
                        onApplications = {
                            navController.navigate(
                                Screen.JobApplications.route.replace("{jobId}", job.id.toString())
                            )
                        },
                        onDelete = {
                            scope.launch(Dispatchers.Main) {
                                try {
                                    val res = repository.deleteJob(DeleteJobRequest(job.id))
                                    // jobs - job returns a new list without the first element
                                    // equal to job, and assigning it triggers recomposition. On
                                    // failure the list stays as it is, but the server's message is
                                    // still shown.
                                    if (res.success) jobs = jobs - job
                                    Toast.makeText(context, res.message, Toast.LENGTH_SHORT).show()
                                } catch (e: Exception) {
                                    Toast.makeText(context, e.localizedMessage, Toast.LENGTH_LONG).show()
                                }
                            }
                        }
                    )
                }
            }
        }
    }
}

@Composable
fun PostedJobCard(job: MyPostedJob, onApplications: () -> Unit, onDelete: () -> Unit) {

    val context = LocalContext.current
    // A short alias for the object that holds this card's prebuilt icon and button lambdas.
    val words = ComposableSingletonsMyPostedJobsScreenKt

    Card(
        modifier = Modifier
            .fillMaxWidth()
            .padding(bottom = 12.dp),
        elevation = CardDefaults.cardElevation(4.dp)
    ) {
        Column(modifier = Modifier.padding(16.dp)) {
            Row(verticalAlignment = Alignment.CenterVertically) {
                // weight(1f) gives the title the remaining width, so the delete icon stays at the
                // end of the row.
                Text(
                    text = job.job_title,
                    modifier = Modifier.weight(1f),
                    fontSize = 20.sp,
                    fontWeight = FontWeight.Bold,
                    color = DarkGreen
                )
                // The card only forwards the tap. The screen makes the request and updates the
                // list.
                IconButton(onClick = onDelete, content = words.deleteJobIcon)
            }
            Text(job.company_name)
            Text("Job ID: ${job.job_id}")
            Text("Vacancies: ${job.vacancies}")
            Text("Posted: ${job.created_at}")
            Text("Status: ${job.status}", color = Gold, fontWeight = FontWeight.Bold)

            Spacer(Modifier.height(12.dp))

            Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                // Opens the applications route through the screen's callback.
                OutlinedButton(onClick = onApplications, content = words.applicationsButtonContent)
                // No screen or endpoint edits a job yet, as with My Applications' View Job.
                OutlinedButton(
                    onClick = {
                        Toast.makeText(context, "Job editing will be available in the next update.", Toast.LENGTH_SHORT).show()
                    },
                    content = words.editButtonContent
                )
            }
        }
    }
}
