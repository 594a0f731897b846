/*
 * Fetches the signed-in member's training applications through RetrofitClient.api and shows them
 * in a list filtered by a search box on program name. The fetched list, the loading flag and the
 * search text are all local state. The filtered list is recomputed on each composition from the
 * fetched list and the search text. Each card's button opens the application details route for
 * that card's id.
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
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.CircularProgressIndicator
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
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.navigation.NavController
import com.nornelin.app.models.MyTrainingApplication
import com.nornelin.app.navigation.Screen
import com.nornelin.app.network.RetrofitClient
import com.nornelin.app.utils.SessionManager

private val Gold = Color(0xFFD4AF37)
private val DarkGreen = Color(0xFF0B5D2A)

// This screen's composable lambdas are in ComposableSingletonsMyTrainingApplicationsScreenKt.
@Composable
fun MyTrainingApplicationsScreen(navController: NavController) {

    val context = LocalContext.current
    // Read on each composition. The effect below restarts only if this id changes.
    val userId = SessionManager(context).getUserId()

    var applications by remember { mutableStateOf<List<MyTrainingApplication>>(emptyList()) }
    // Starts as true so the spinner shows before the first response arrives.
    var isLoading by remember { mutableStateOf(true) }
    var search by remember { mutableStateOf("") }

    LaunchedEffect(userId) {
        try {
            val response = RetrofitClient.api.getMyTrainingApplications(userId)
            if (response.success) {
                applications = response.applications
            } else {
                // If the server gives no message, "No Applications Found" is shown instead, and
                // the list stays empty.
                Toast.makeText(context, response.message ?: "No Applications Found", Toast.LENGTH_SHORT).show()
            }
        } catch (e: Exception) {
            Toast.makeText(context, e.localizedMessage, Toast.LENGTH_LONG).show()
        }
        // Placed after the try/catch, so loading ends whether the call succeeded, reported failure
        // or threw.
        isLoading = false
    }

    // A case-insensitive substring match against the trimmed search text, so a blank search keeps
    // every application. A null program name is treated as empty text. For example, "quran "
    // matches "Quran Recitation".
    val filtered = applications.filter { it.program_name.orEmpty().contains(search.trim(), ignoreCase = true) }

    Scaffold(
        bottomBar = { BottomNavigationBar(navController, "Home") }
    ) { padding ->

        Column(modifier = Modifier.fillMaxSize().padding(padding).padding(16.dp)) {

            Text("My Training Applications", color = DarkGreen, fontSize = 26.sp, fontWeight = FontWeight.Bold)
            Text("Track Your Training Applications", color = Gold)

            Spacer(Modifier.height(16.dp))

            OutlinedTextField(
                value = search,
                onValueChange = { search = it },
                label = ComposableSingletonsMyTrainingApplicationsScreenKt.searchLabel,
                leadingIcon = ComposableSingletonsMyTrainingApplicationsScreenKt.searchIcon,
                modifier = Modifier.fillMaxWidth()
            )

            Spacer(Modifier.height(16.dp))

            // Order matters. Loading is checked before emptiness, so "No Applications Available"
            // does not flash before the response. An empty result and a search with no matches
            // look the same.
            when {
                isLoading -> Box(Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
                    CircularProgressIndicator(color = DarkGreen)
                }

                filtered.isEmpty() -> Box(Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
                    Text("No Applications Available")
                }

                else -> LazyColumn {
                    items(filtered) { application ->
                        TrainingApplicationCard(application) {
                            // The route is built from the application's id.
                            navController.navigate(Screen.TrainingApplicationDetails.createRoute(application.id))
                        }
                    }
                }
            }
        }
    }
}

/**
 * Null fields show "-", except the status, which shows "Pending", and the program and institute
 * names, which show as empty text.
 */
@Composable
private fun TrainingApplicationCard(application: MyTrainingApplication, onViewDetails: () -> Unit) {
    Card(
        modifier = Modifier.fillMaxWidth().padding(bottom = 12.dp),
        elevation = CardDefaults.cardElevation(defaultElevation = 4.dp)
    ) {
        Column(modifier = Modifier.padding(16.dp)) {
            Text(application.program_name.orEmpty(), color = DarkGreen, fontSize = 20.sp, fontWeight = FontWeight.Bold)
            Text(application.training_institute_name.orEmpty())
            Spacer(Modifier.height(6.dp))
            Text("Application No : ${application.application_no ?: "-"}")
            Text("Applicant : ${application.full_name ?: "-"} (${application.applicant_type ?: "-"})")
            Text("Submitted On : ${application.submitted_at ?: "-"}")
            Text("Status : ${application.application_status ?: "Pending"}", color = Gold, fontWeight = FontWeight.Bold)
            Spacer(Modifier.height(12.dp))
            Button(
                onClick = onViewDetails,
                colors = ButtonDefaults.buttonColors(containerColor = DarkGreen),
                content = ComposableSingletonsMyTrainingApplicationsScreenKt.viewDetailsButtonContent
            )
        }
    }
}
