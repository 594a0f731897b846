/*
 * Shows a feedback form above the member's earlier feedback. The form fields live in local state.
 * Submitting posts a SubmitFeedbackRequest through FeedbackRepository and shows the server message
 * with the ticket number when there is one. On success it clears subject and message and runs the
 * same loadHistory used on first display, so the new ticket appears in the list of InfoCards
 * below.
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
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.navigation.NavController
import com.nornelin.app.models.FeedbackHistory
import com.nornelin.app.models.SubmitFeedbackRequest
import com.nornelin.app.repository.FeedbackRepository
import com.nornelin.app.utils.SessionManager
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Private to this file, so changing it recolours only this screen.
 */
private val Gold = Color(0xFFD4AF37)
private val DarkGreen = Color(0xFF0B5D2A)

/** A feedback form and the member's earlier tickets. */
@Composable
fun FeedbackScreen(navController: NavController) {
    val context = LocalContext.current
    val userId = SessionManager(context).userId
    // remember keeps one repository for the life of this composition instead of a new one on each
    // recomposition.
    val repository = remember { FeedbackRepository() }
    val scope = rememberCoroutineScope()

    // These defaults must each be one of their dropdown's options: "Suggestion", "Medium" and "5".
    var feedbackType by remember { mutableStateOf("Suggestion") }
    var priority by remember { mutableStateOf("Medium") }
    // Held as text because the dropdown offers strings. It is turned into an Int only at submit,
    // and "1" to "5" all parse.
    var rating by remember { mutableStateOf("5") }
    var subject by remember { mutableStateOf("") }
    var message by remember { mutableStateOf("") }
    // Empty until the first load completes.
    var history by remember { mutableStateOf<List<FeedbackHistory>>(emptyList()) }

    // Declared as a local suspend function so the first-display effect and a successful submit
    // share it. A failed load is only printed, so the history shown before it stays on screen.
    suspend fun loadHistory() {
        try {
            history = repository.getMyFeedback(userId).feedback
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
    // Runs once when the screen enters composition.
    LaunchedEffect(Unit) { loadHistory() }

    Scaffold(bottomBar = { BottomNavigationBar(navController, "Home") }) { padding ->
        Column(
            modifier = Modifier
                .fillMaxSize()
                .padding(padding)
                .padding(16.dp)
                .verticalScroll(rememberScrollState())
        ) {
            Text("Feedback", fontSize = 28.sp, fontWeight = FontWeight.Bold, color = DarkGreen)
            Text("Help Us Serve You Better", color = Gold)
            Spacer(Modifier.height(16.dp))
            // Each dropdown gets a label, its option list, the current choice and a setter, and it
            // shows only what state holds.
            ApplicantDropdown("Feedback Type", listOf("Suggestion", "Complaint", "Appreciation", "Other"), feedbackType) { feedbackType = it }
            ApplicantDropdown("Priority", listOf("Low", "Medium", "High"), priority) { priority = it }
            ApplicantDropdown("Rating", listOf("1", "2", "3", "4", "5"), rating) { rating = it }
            // Neither text field is validated, so a blank subject or message is sent as an empty
            // string after trimming.
            OutlinedTextField(subject, { subject = it }, Modifier.fillMaxWidth(), label = { Text("Subject") })
            OutlinedTextField(message, { message = it }, Modifier.fillMaxWidth(), label = { Text("Message") }, minLines = 3)
            Spacer(Modifier.height(12.dp))
            Button(
                onClick = {
                    scope.launch(Dispatchers.Main) {
                        try {
                            // Trimming happens only in the request, so the fields keep what was
                            // typed. The arguments are positional: user, type, priority, subject,
                            // rating, message.
                            val res = repository.submitFeedback(
                                SubmitFeedbackRequest(userId, feedbackType, priority, subject.trim(), rating.toInt(), message.trim())
                            )
                            // orEmpty maps a null ticket to "". For example, message "Submitted"
                            // with ticket "T1" shows "Submitted (T1)", while a blank ticket shows
                            // "Submitted" alone.
                            val ticket = res.ticket_number.orEmpty()
                            // LENGTH_LONG gives the user time to read the ticket number.
                            Toast.makeText(context, if (ticket.isBlank()) res.message else "${res.message} ($ticket)", Toast.LENGTH_LONG).show()
                            // Only subject and message are cleared. Type, priority and rating keep
                            // their last choice for the next submission.
                            if (res.success) {
                                subject = ""
                                message = ""
                                loadHistory()
                            }
                        } catch (e: Exception) {
                            // Falls back to a fixed text when the exception has no message.
                            Toast.makeText(context, e.message ?: "Unable to submit feedback", Toast.LENGTH_SHORT).show()
                        }
                    }
                },
                modifier = Modifier.fillMaxWidth(),
                colors = ButtonDefaults.buttonColors(containerColor = DarkGreen)
            ) { Text("Submit Feedback") }

            Spacer(Modifier.height(20.dp))
            Text("My Feedback", fontSize = 20.sp, fontWeight = FontWeight.Bold, color = DarkGreen)
            // Rendered with forEach inside the scrolling Column, so every history item is composed
            // at once rather than lazily.
            history.forEach { item ->
                Spacer(Modifier.height(8.dp))
                InfoCard(title = item.subject) {
                    DetailRow("Ticket", item.ticket_number)
                    DetailRow("Type", item.feedback_type)
                    DetailRow("Status", item.status)
                    DetailRow("Date", item.created_date)
                    // The reply row appears only when admin_reply holds non-blank text.
                    if (!item.admin_reply.isNullOrBlank()) DetailRow("Reply", item.admin_reply)
                }
            }
        }
    }
}
