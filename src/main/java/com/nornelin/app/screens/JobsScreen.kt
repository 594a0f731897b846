/*
 * Shows a job board: when the screen enters composition it loads jobs once through
 * RetrofitClient.api.getJobs() into remembered state, then lists them filtered by a search field.
 * The only state is searchQuery and jobs, and a change to either recomposes the screen and
 * recomputes the filtered list. The header buttons navigate to the post-job, my-applications and
 * my-posted-jobs routes, and each JobCard opens the details route for its job. The fetch runs in
 * the composition's coroutine scope, so it is tied to the screen's lifetime.
 */
package com.nornelin.app.screens

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Work
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.navigation.NavController
import com.nornelin.app.models.Job
import com.nornelin.app.navigation.Screen
import com.nornelin.app.network.RetrofitClient

/**
 * Brand colours used by both JobsScreen and JobCard; the leading FF in each ARGB literal makes
 * them fully opaque.
 */
private val Gold = Color(0xFFD4AF37)
private val DarkGreen = Color(0xFF0B5D2A)

@Composable
fun JobsScreen(navController: NavController) {

    // Starts empty, and an empty string is contained in every string, so an empty query shows
    // every loaded job.
    var searchQuery by remember { mutableStateOf("") }
    // Starts as an empty list, so nothing is listed until the fetch succeeds, and the list stays
    // empty if it fails.
    var jobs by remember {
        mutableStateOf<List<Job>>(emptyList())
    }

    // Keyed on Unit, so the load runs once per entry into composition and is not repeated on
    // recomposition; leaving and returning to the screen fetches again.
    LaunchedEffect(Unit) {
        try {
            val res = RetrofitClient.api.getJobs()
            // When success is false, the previous list is kept and no message is shown.
            if (res.success) {
                jobs = res.jobs
            }
        } catch (e: Exception) {
            // Any failure is only logged to the console; the user sees the list unchanged.
            e.printStackTrace()
        }
    }

    Scaffold(
        bottomBar = {
            BottomNavigationBar(
                controller = navController,
                selectedTab = "Jobs"
            )
        }
    ) { padding ->

        Column(
            modifier = Modifier
                .fillMaxSize()
                .padding(padding)
                .padding(16.dp)
        ) {
            Text(
                text = "Jobs",
                fontSize = 28.sp,
                fontWeight = FontWeight.Bold,
                color = DarkGreen
            )
            Text(
                text = "Find Opportunities For Your Future",
                color = Gold
            )
            Spacer(Modifier.height(16.dp))

            // Each of the three buttons has weight 1f, so they split the row width equally after
            // the 5dp gaps.
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.spacedBy(5.dp),
                verticalAlignment = Alignment.Top
            ) {
                Button(
                    onClick = { navController.navigate(Screen.PostJob.route) },
                    modifier = Modifier.weight(1f),
                    colors = ButtonDefaults.buttonColors(containerColor = DarkGreen),
                    content = ComposableSingletonsJobsScreen.postJobButtonContent
                )

                OutlinedButton(
                    onClick = { navController.navigate(Screen.MyApplications.route) },
                    modifier = Modifier.weight(1f),
                    content = ComposableSingletonsJobsScreen.applicationsButtonContent
                )

                OutlinedButton(
                    onClick = { navController.navigate(Screen.MyPostedJobs.route) },
                    modifier = Modifier.weight(1f),
                    content = ComposableSingletonsJobsScreen.myJobsButtonContent
                )
            }

            Spacer(Modifier.height(16.dp))

            // Each keystroke writes searchQuery, which recomposes the screen and reapplies the
            // filter below.
            OutlinedTextField(
                value = searchQuery,
                onValueChange = { searchQuery = it },
                modifier = Modifier.fillMaxWidth(),
                label = ComposableSingletonsJobsScreen.searchJobsLabel
            )

            Spacer(Modifier.height(16.dp))

            LazyColumn {

                // Recomputed on every recomposition of this content. A job matches when either its
                // designation or its company_name contains the query, ignoring case, and null
                // fields count as empty. For example, the query "dev" matches a designation of
                // "Android Developer" or a company of "DevWorks", while a job with both fields
                // null matches only an empty query.
                val filteredJobs = jobs.filter { job ->
                    (job.designation ?: "")
                        .contains(searchQuery, ignoreCase = true) ||
                    (job.company_name ?: "").contains(searchQuery, ignoreCase = true)
                }

                // No key is given, so rows are identified by their position in filteredJobs.
                items(filteredJobs) { job ->
                    JobCard(
                        job = job,
                        navController = navController
                    )
                }
            }
        }
    }
}

@Composable
fun JobCard(
    job: Job,
    navController: NavController
) {
    Card(
        modifier = Modifier
            .fillMaxWidth()
            .padding(bottom = 12.dp),
        elevation = CardDefaults.cardElevation(4.dp)
    ) {
        Column(modifier = Modifier.padding(14.dp)) {
            Row(
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top
            ) {
                // A null contentDescription marks the icon as decorative, so accessibility
                // services skip it.
                Icon(
                    imageVector = Icons.Default.Work,
                    contentDescription = null,
                    tint = Gold
                )
                Spacer(Modifier.width(8.dp))
                Text(
                    text = job.designation ?: "",
                    color = DarkGreen,
                    fontSize = 15.sp,
                    fontWeight = FontWeight.Bold
                )

            }
            Spacer(Modifier.height(6.dp))
            Text("Company: ${job.company_name}")
            Text("Location: ${job.location}")
            // With salary_min 30000, salary_max 50000 and salary_type "monthly", this reads
            // "Salary: 30000 - 50000 monthly".
            Text("Salary: ${job.salary_min} - ${job.salary_max} ${job.salary_type}")

            Spacer(Modifier.height(15.dp))
            Row {
                // Fills the {jobId} placeholder of the JobDetails route template with this job's
                // id, so id 42 navigates to that template with 42 in place of the placeholder.
                OutlinedButton(
                    onClick = {
                        navController.navigate(
                            Screen.JobDetails.route.replace(
                                "{jobId}",
                                job.id.toString()
                            )
                        )
                    },
                    content = ComposableSingletonsJobsScreen.viewButtonContent
                )
                Spacer(Modifier.width(3.dp))
                // Navigates to the same details route as the View button, not to a separate apply
                // action.
                Button(
                    onClick = {
                        navController.navigate(
                            Screen.JobDetails.route.replace(
                                "{jobId}",
                                job.id.toString()
                            )
                        )
                    },
                    colors = ButtonDefaults.buttonColors(containerColor = DarkGreen),
                    content = ComposableSingletonsJobsScreen.applyButtonContent
                )
            }
        }
    }
}
