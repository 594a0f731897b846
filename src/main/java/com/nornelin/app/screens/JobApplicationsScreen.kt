/*
 * Shows a job's applicants as a scrolling list of cards under a title, inside a Scaffold whose
 * bottom navigation bar is given the "Jobs" label. JobApplicationsScreen builds a fixed
 * three-entry list and passes each entry to ApplicantCard through a LazyColumn. ApplicantCard
 * picks a colour from the status text, lays out the applicant's details, and offers three action
 * buttons. Each button only shows a short Toast, so no status changes and the card never
 * re-colours after a tap.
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
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.navigation.NavController

/**
 * Gold serves both as the subtitle colour and as the fallback status colour in ApplicantCard.
 */
private val Gold = Color(0xFFD4AF37)
private val DarkGreen = Color(0xFF0B5D2A)

/**
 * The Scaffold's inner padding is applied before the extra 16 dp, so the list stays clear of the
 * bottom bar and then gets its own margin.
 */
@Composable
fun JobApplicationsScreen(navController: NavController, jobId: Int) {

    // Built with plain listOf and no remember, so the list is rebuilt on every recomposition. The
    // last argument is the status that ApplicantCard matches on, so it must read exactly
    // "Interview", "Selected" or "Rejected" to get a non-gold colour.
    val applicants =
        listOf(
            JobApplicant(
                1,
                "M3600001",
                "Rayyan Mohammed",
                "9876543210",
                "24-Jun-2026",
                "Under Review"
            ),

            JobApplicant(
                2,
                "M3600002",
                "Ahmed Khan",
                "9876501234",
                "23-Jun-2026",
                "Interview"
            ),

            JobApplicant(
                3,
                "M3600003",
                "Imran Ali",
                "9988776655",
                "21-Jun-2026",
                "Rejected"
            )
        )

    /*
    =====================================
    SCAFFOLD
    =====================================
    */

    Scaffold(

        bottomBar = {

            BottomNavigationBar(
                navController,
                "Jobs"
            )
        }

    ) { padding ->

        Column(

            modifier =
                Modifier
                    .fillMaxSize()
                    .padding(padding)
                    .padding(16.dp),

            verticalArrangement =
                Arrangement.Top,

            horizontalAlignment =
                Alignment.Start
        ) {

            /*
            =====================================
            TITLE
            =====================================
            */

            Text(

                text =
                "Job Applications",

                fontSize = 28.sp,

                fontWeight =
                    FontWeight.Bold,

                color =
                    DarkGreen
            )

            // The subtitle sits directly under the title in the accent colour, with no spacer
            // between them.
            Text(

                text =
                "Manage Applicant Status",

                color = Gold
            )

            // Separates the heading block from the list below it.
            Spacer(
                Modifier.height(16.dp)
            )

            /*
            =====================================
            LIST
            =====================================
            */

            LazyColumn {

                // No key lambda is given, so each item is identified by its position in the list
                // rather than by applicant.
                items(
                    applicants
                ) { applicant ->

                    ApplicantCard(
                        applicant
                    )
                }
            }
        }
    }
}

/**
 * Renders one applicant and three actions. It reads only the fields shown and never writes back to
 * the applicant.
 */
@Composable
fun ApplicantCard(
    applicant: JobApplicant
) {

    // Read here during composition because CompositionLocal values cannot be read inside the
    // non-composable onClick lambdas that use it for Toasts.
    val context =
        LocalContext.current

    // The match is exact and case-sensitive: "Interview" and "Selected" give green, and "Rejected"
    // gives red. "Under Review" or any other text, including a different casing such as
    // "rejected", falls through to Gold.
    val statusColor =
        when (applicant.status) {

            "Interview",
            "Selected" ->
                Color(0xFF2E7D32)

            "Rejected" ->
                Color.Red

            else ->
                Gold
        }

    // The bottom padding is the only gap between stacked cards in the LazyColumn.
    Card(

        modifier =
            Modifier
                .fillMaxWidth()
                .padding(
                    bottom = 12.dp
                ),

        elevation =
            CardDefaults.cardElevation(
                defaultElevation =
                    4.dp
            )
    ) {

        // The inner 16 dp padding keeps the text and buttons off the card edges.
        Column(

            modifier =
                Modifier.padding(16.dp)
        ) {

            /*
            =====================================
            NAME
            =====================================
            */

            Text(

                text =
                applicant.applicantName,

                fontSize = 20.sp,

                fontWeight =
                    FontWeight.Bold,

                color =
                    DarkGreen
            )

            // This adds a small gap below the name before the detail lines.
            Spacer(
                Modifier.height(6.dp)
            )

            // The member ID, mobile and applied date are shown as given, with no formatting or
            // validation.
            Text(
                "Member ID : ${applicant.memberId}"
            )

            Text(
                "Mobile : ${applicant.mobile}"
            )

            Text(
                "Applied : ${applicant.appliedDate}"
            )

            // This extra gap sets the status line apart from the detail lines above it.
            Spacer(
                Modifier.height(8.dp)
            )

            // This is the only element that uses statusColor, so the status colour affects nothing
            // else on the card.
            Text(

                text =
                    "Status : ${applicant.status}",

                color =
                    statusColor,

                fontWeight =
                    FontWeight.Bold
            )

            // This spacing keeps the status line separate from the button row.
            Spacer(
                Modifier.height(12.dp)
            )

            /*
            =====================================
            ACTION BUTTONS
            =====================================
            */

            Row(

                horizontalArrangement =
                    Arrangement.spacedBy(8.dp),

                verticalAlignment =
                    Alignment.Top
            ) {

                // Its onClick lambda only shows a short Toast and leaves applicant.status as it
                // is, so the status text and colour stay the same.
                OutlinedButton(

                    onClick = {

                        Toast.makeText(
                            context,
                            "Interview Selected",
                            Toast.LENGTH_SHORT
                        ).show()
                    },
                    content = ComposableSingletonsJobApplicationsScreenKt.interviewButtonContent
                )

                // The button's container is filled with DarkGreen, and tapping it only shows a
                // Toast without changing the applicant.
                Button(

                    onClick = {

                        Toast.makeText(
                            context,
                            "Applicant Selected",
                            Toast.LENGTH_SHORT
                        ).show()
                    },

                    colors =
                        ButtonDefaults.buttonColors(
                            containerColor =
                                DarkGreen
                        ),
                    content = ComposableSingletonsJobApplicationsScreenKt.selectButtonContent
                )

                // The button's container is filled with red to match the "Rejected" status colour,
                // and tapping it only shows a Toast.
                Button(

                    onClick = {

                        Toast.makeText(
                            context,
                            "Applicant Rejected",
                            Toast.LENGTH_SHORT
                        ).show()
                    },

                    colors =
                        ButtonDefaults.buttonColors(
                            containerColor =
                                Color.Red
                        ),
                    content = ComposableSingletonsJobApplicationsScreenKt.rejectButtonContent
                )
            }
        }
    }
}
