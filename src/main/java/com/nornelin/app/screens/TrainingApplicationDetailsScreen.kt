/*
 * Fetches one training application by its id and shows it as a scrolling stack of titled cards
 * under a top bar with a back button and a bottom navigation bar. A single effect makes the
 * network call and fills three pieces of remembered state: a loading flag, an error text and the
 * loaded details. Each recomposition picks exactly one view from that state, in a fixed order:
 * spinner, error text, not-found text, then the full details. InfoCard and DetailRow give every
 * section the same title and label-value layout.
 */
package com.nornelin.app.screens

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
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
import com.nornelin.app.models.TrainingApplicationDetails
import com.nornelin.app.network.RetrofitClient
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.launch

/**
 * File-private brand colours shared by the header texts, the spinner and every card title, so
 * changing one here restyles the whole screen.
 */
private val Gold = Color(0xFFD4AF37)
private val DarkGreen = Color(0xFF0B5D2A)

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun TrainingApplicationDetailsScreen(
    navController: NavController,
    applicationId: Int
) {
    // Starts true so the first frame shows the spinner, and is cleared only once the call has
    // ended with a result, a server-side failure or a caught exception.
    var isLoading by remember { mutableStateOf(true) }
    // An empty string means "no error"; the rendering branch tests isNotEmpty, so any error path
    // has to store a non-empty text to be shown.
    var errorMessage by remember { mutableStateOf("") }
    // Stays null until a successful response arrives; a successful response whose application
    // field is null also leaves it null, which leads to the not-found view.
    var application by remember {
        mutableStateOf<TrainingApplicationDetails?>(null)
    }

    // Keyed on applicationId, so the effect restarts only when the id changes, not on every
    // recomposition.
    LaunchedEffect(applicationId) {
        // The launch runs in the effect's scope, so leaving the screen or changing the id cancels a
        // call already in flight, and its result is never written to this state afterwards.
        launch {
            try {
                val response = RetrofitClient.api
                    .getMyTrainingApplicationDetails(applicationId)

                // On success only the details are set and errorMessage keeps its empty value, so
                // the error branch is skipped.
                if (response.success) {
                    application = response.application
                } else {
                    // Falls back to a fixed text when the server gives no message, keeping
                    // errorMessage non-empty so the error view is chosen.
                    errorMessage = response.message ?: "Unable to load application"
                }
            } catch (e: CancellationException) {
                // Rethrown so that cancelling the coroutine is not caught by the general handler
                // below and shown as an error; it also skips the isLoading reset.
                throw e
            } catch (e: Exception) {
                // Any other failure of the call is turned into on-screen text instead of crashing
                // the screen.
                errorMessage = e.localizedMessage ?: "Something went wrong"
            }
            // Placed after the try so it runs after success and after both kinds of handled
            // failure, but not after cancellation, which leaves through the rethrow.
            isLoading = false
        }
    }

    Scaffold(
        topBar = {
            TopAppBar(
                title = { Text("Application Details") },
                navigationIcon = {
                    IconButton(onClick = { navController.popBackStack() }) {
                        Icon(Icons.Default.ArrowBack, contentDescription = "Back")
                    }
                }
            )
        },
        bottomBar = {
            BottomNavigationBar(navController, "Jobs")
        }
    ) { padding ->

        when {
            // Branch order decides what is shown. For example, success with a null application
            // gives isLoading false and errorMessage "", so neither of the first two branches
            // matches and "Application not found." is shown.
            isLoading -> {
                Box(
                    modifier = Modifier
                        .fillMaxSize()
                        .padding(padding),
                    contentAlignment = Alignment.Center
                ) {
                    CircularProgressIndicator(color = DarkGreen)
                }
            }

            errorMessage.isNotEmpty() -> {
                Box(
                    modifier = Modifier
                        .fillMaxSize()
                        .padding(padding),
                    contentAlignment = Alignment.Center
                ) {
                    Text(
                        text = errorMessage,
                        color = MaterialTheme.colorScheme.error
                    )
                }
            }

            application == null -> {
                Box(
                    modifier = Modifier
                        .fillMaxSize()
                        .padding(padding),
                    contentAlignment = Alignment.Center
                ) {
                    Text("Application not found.")
                }
            }

            else -> {
                // The previous branch has already ruled out null, so the assertion cannot fail
                // here; the local copy is needed because a delegated var cannot be smart-cast.
                val details = application!!

                // Scaffold padding is applied first so content clears the top and bottom bars,
                // then the 16dp inset; scrolling comes after both, so the padded area scrolls as a
                // whole.
                Column(
                    modifier = Modifier
                        .fillMaxSize()
                        .padding(padding)
                        .padding(16.dp)
                        .verticalScroll(rememberScrollState())
                ) {

                    // orEmpty shows a blank header for a missing name, while the card rows below
                    // show "-" for the same missing value.
                    Text(
                        details.programName.orEmpty(),
                        color = DarkGreen,
                        fontSize = 26.sp,
                        fontWeight = FontWeight.Bold
                    )

                    Text(
                        details.trainingInstituteName.orEmpty(),
                        color = Gold
                    )

                    Spacer(Modifier.height(20.dp))

                    // Every row falls back to "-" so a missing field still shows its label and
                    // keeps the rows lined up.
                    InfoCard("Application Status") {
                        DetailRow("Application No", details.applicationNo ?: "-")
                        DetailRow("Application Stage", details.applicationStage ?: "-")
                        DetailRow("Application Status", details.applicationStatus ?: "-")
                        DetailRow("Status", details.status ?: "-")
                        DetailRow("Submitted On", details.submittedAt ?: "-")
                    }

                    Spacer(Modifier.height(16.dp))

                    InfoCard("Training Details") {
                        DetailRow("Program", details.programName ?: "-")
                        DetailRow("Category", details.category ?: "-")
                        DetailRow("Institute", details.trainingInstituteName ?: "-")
                        DetailRow("Duration", details.duration ?: "-")
                        DetailRow("Qualification", details.qualification ?: "-")

                        Spacer(Modifier.height(8.dp))

                        Text(
                            "Description",
                            fontWeight = FontWeight.Bold,
                            color = DarkGreen
                        )

                        Spacer(Modifier.height(4.dp))

                        Text(details.description ?: "-")
                    }

                    Spacer(Modifier.height(16.dp))

                    InfoCard("Applicant Details") {
                        DetailRow("Applicant Type", details.applicantType ?: "-")
                        DetailRow("Full Name", details.fullName ?: "-")
                        DetailRow("Gender", details.gender ?: "-")
                        DetailRow("Date of Birth", details.dob ?: "-")
                        // Numeric fields are converted with toString; an age of 24 appears as
                        // "24", and a null age appears as "-".
                        DetailRow("Age", details.age?.toString() ?: "-")
                        DetailRow("Mobile", details.mobile ?: "-")
                        DetailRow("Email", details.email ?: "-")
                        DetailRow("Address", details.address ?: "-")
                    }

                    Spacer(Modifier.height(16.dp))

                    InfoCard("Education & Employment") {
                        DetailRow("Qualification", details.qualification ?: "-")
                        DetailRow("Graduation", details.graduationField ?: "-")
                        DetailRow("Employment", details.employmentStatus ?: "-")
                        DetailRow("Occupation", details.occupation ?: "-")
                        // Adds a unit only when a value exists: 3 becomes "3 Years", and null
                        // becomes "-" rather than "null Years".
                        DetailRow(
                            "Experience",
                            details.experienceYears?.let { "$it Years" } ?: "-"
                        )
                        // Income values are shown through plain toString with no currency or
                        // grouping, so a value of 25000 appears exactly as "25000".
                        DetailRow("Monthly Income", details.monthlyIncome?.toString() ?: "-")
                        DetailRow("Annual Income", details.annualIncome?.toString() ?: "-")
                    }

                    Spacer(Modifier.height(16.dp))

                    InfoCard("Training Preferences") {
                        DetailRow("Preferred Batch", details.preferredBatch ?: "-")
                        DetailRow("Preferred Language", details.preferredLanguage ?: "-")
                        DetailRow("Training Mode", details.trainingMode ?: "-")
                        DetailRow("Scholarship Required", details.scholarshipRequired ?: "-")
                    }

                    Spacer(Modifier.height(16.dp))

                    InfoCard("Emergency Contact") {
                        DetailRow("Contact Name", details.emergencyContactName ?: "-")
                        DetailRow("Relationship", details.emergencyContactRelation ?: "-")
                        DetailRow("Mobile", details.emergencyContactMobile ?: "-")
                    }

                    Spacer(Modifier.height(16.dp))

                    InfoCard("Uploaded Documents") {

                        // Only checks whether a file reference is present; a null, empty or
                        // whitespace-only value counts as "Not Uploaded", and the file itself is
                        // never read.
                        DetailRow(
                            "Resume",
                            if (details.resumeFile.isNullOrBlank()) "Not Uploaded" else "Uploaded"
                        )

                        DetailRow(
                            "Photo",
                            if (details.photoFile.isNullOrBlank()) "Not Uploaded" else "Uploaded"
                        )

                        DetailRow(
                            "Aadhaar",
                            if (details.aadhaarFile.isNullOrBlank()) "Not Uploaded" else "Uploaded"
                        )

                        DetailRow(
                            "Income Certificate",
                            if (details.incomeCertificate.isNullOrBlank()) "Not Uploaded" else "Uploaded"
                        )
                    }

                    Spacer(Modifier.height(16.dp))

                    InfoCard("Remarks") {
                        // takeIf keeps remarks only when they hold visible text, so null, "" or "
                        // " all produce the placeholder sentence.
                        Text(
                            details.remarks.takeIf { !it.isNullOrBlank() }
                                ?: "No remarks available.",
                            color = Color.DarkGray
                        )
                    }

                    Spacer(Modifier.height(24.dp))
                }
            }
        }
    }
}

/**
 * Draws a full-width elevated card with a bold title, a 12dp gap and then the caller's content.
 * The content lambda has a ColumnScope receiver, so its children stack vertically and can use
 * column modifiers.
 */
@Composable
fun InfoCard(
    title: String,
    content: @Composable ColumnScope.() -> Unit
) {
    Card(
        modifier = Modifier.fillMaxWidth(),
        elevation = CardDefaults.cardElevation(defaultElevation = 4.dp)
    ) {
        Column(modifier = Modifier.padding(16.dp)) {
            Text(
                text = title,
                color = DarkGreen,
                fontSize = 18.sp,
                fontWeight = FontWeight.Bold
            )
            Spacer(Modifier.height(12.dp))
            content()
        }
    }
}

/**
 * Lays out a label and a value on one line. The label has a fixed width of 150dp and the value
 * takes the rest through weight(1f), so values line up across all rows and long values wrap inside
 * their own column.
 */
@Composable
fun DetailRow(
    title: String,
    value: String
) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(vertical = 4.dp)
    ) {
        // The label is bounded by its fixed width, so a long label wraps within 150dp instead of
        // pushing the value aside.
        Text(
            "$title :",
            modifier = Modifier.width(150.dp),
            fontWeight = FontWeight.SemiBold
        )
        Text(
            value,
            modifier = Modifier.weight(1f)
        )
    }
}
