/*
 * Loads the signed-in user's job applications once, when the screen enters composition, and shows
 * them as a scrollable list of cards. The LaunchedEffect fetches them through
 * RetrofitClient.api.myApplications using the user id from SessionManager. It writes the result
 * into the applications state and then clears isLoading. The Scaffold body reads those two states
 * to choose between a spinner, an empty-state message and the list. Each ApplicationCard colours
 * its status text by value and has a reminder button, which calls sendReminder in a coroutine tied
 * to that card and shows the server's message in a Toast.
 */
package com.nornelin.app.screens

import android.widget.Toast
import androidx.compose.foundation.layout.Box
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
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.nornelin.app.models.JobApplication
import com.nornelin.app.network.RetrofitClient
import com.nornelin.app.utils.SessionManager
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * These file-private colours are shared by the header, the card titles, the default status colour
 * and the reminder button.
 */
private val Gold = Color(0xFFD4AF37)
private val DarkGreen = Color(0xFF0B5D2A)

@Composable
fun MyApplicationsScreen() {

    val context = LocalContext.current
    val sessionManager = SessionManager(context)

    // remember keeps the list across recompositions. Replacing .value with a new list is what
    // makes the Scaffold body recompose with the fetched data.
    val applications = remember {
        mutableStateOf<List<JobApplication>>(emptyList())
    }

    // Starts as true so the first frame shows the spinner, and stays true until the fetch below
    // finishes on either the success or the handled error path.
    val isLoading = remember {
        mutableStateOf(true)
    }

    /*
    LOAD APPLICATIONS
    */

    LaunchedEffect(Unit) {

        try {

            // The user id is sent as text through toString, whatever type getUserId returns. The
            // effect is keyed on Unit, so this request runs once per entry into composition and
            // not on each recomposition.
            val response =
                RetrofitClient.api.myApplications(
                    sessionManager.getUserId().toString()
                )

            // When success is false the list stays empty, so once loading ends the empty-state
            // text appears together with this Toast.
            if (response.success) {

                applications.value =
                    response.applications

            } else {

                Toast.makeText(
                    context,
                    "No Applications Found",
                    Toast.LENGTH_SHORT
                ).show()
            }

        } catch (e: CancellationException) {

            // Rethrowing lets cancellation propagate when the screen leaves composition. Without
            // it, the generic catch below would absorb the cancellation and execution would go on
            // to show a Toast and set isLoading.
            throw e

        } catch (e: Exception) {

            // Network or parsing errors show their message and then fall through to clear the
            // loading flag, which leaves the list empty.
            Toast.makeText(
                context,
                e.localizedMessage,
                Toast.LENGTH_LONG
            ).show()
        }

        // Reached after both the success path and the handled error path, so the spinner goes away
        // once a request completes. It is skipped only when the effect is cancelled.
        isLoading.value = false
    }

    Scaffold(

        bottomBar = {

            ComposableSingletonsMyApplicationsScreenKt.jobsNavBarContent()
        }

    ) { padding ->

        if (isLoading.value) {

            // The Scaffold padding keeps the spinner clear of the bottom bar.
            Box(

                modifier = Modifier
                    .fillMaxSize()
                    .padding(padding),

                contentAlignment =
                    Alignment.Center

            ) {

                CircularProgressIndicator()
            }

        } else {

            // Two paddings are applied in order: the Scaffold insets first, then a fixed 16dp
            // margin inside them.
            Column(

                modifier = Modifier
                    .fillMaxSize()
                    .padding(padding)
                    .padding(16.dp)

            ) {

                /*
                HEADER
                */

                Text(

                    text = "My Applications",

                    fontSize = 28.sp,

                    fontWeight =
                        FontWeight.Bold,

                    color = DarkGreen
                )

                Text(

                    text =
                        "Track Your Applications",

                    color = Gold
                )

                Spacer(
                    modifier =
                        Modifier.height(16.dp)
                )

                /*
                EMPTY STATE
                */

                if (
                    applications.value
                        .isEmpty()
                ) {

                    // Inside the Column, fillMaxSize takes the space left below the header, so the
                    // message is centred in that area rather than in the whole screen.
                    Box(

                        modifier =
                            Modifier
                                .fillMaxSize(),

                        contentAlignment =
                            Alignment.Center

                    ) {

                        Text(
                            "No Applications Available"
                        )
                    }

                } else {

                    /*
                    LIST
                    */

                    LazyColumn {

                        // Each element of the current list renders one ApplicationCard, in list
                        // order.
                        items(
                            applications.value
                        ) { application ->

                            ApplicationCard(
                                application
                            )
                        }
                    }
                }
            }
        }
    }
}

/*
APPLICATION CARD
*/

@Composable
fun ApplicationCard(

    application: JobApplication
) {

    // The match is exact and case-sensitive: "Selected" and "Interview" give green and "Rejected"
    // gives red. Any other value, including null, falls to Gold, so a null status shows "Under
    // Review" in gold.
    val statusColor =

        when (
            application.application_status
        ) {

            "Selected",
            "Interview" -> {

                Color(0xff2e7d32)
            }

            "Rejected" -> {

                Color.Red
            }

            else -> {

                Gold
            }
        }

    Card(

        modifier = Modifier
            .fillMaxWidth()
            .padding(bottom = 12.dp),

        elevation =
            CardDefaults.cardElevation(
                4.dp
            )

    ) {

        Column(

            modifier =
                Modifier.padding(16.dp)

        ) {

            // Nullable fields fall back to empty strings, so each Text line still renders even
            // when the server omits a field.
            Text(

                text =
                    application.designation
                        ?: "",

                fontSize = 20.sp,

                fontWeight =
                    FontWeight.Bold,

                color = DarkGreen
            )

            Spacer(
                modifier =
                    Modifier.height(4.dp)
            )

            Text(

                text =
                    application.company_name
                        ?: ""
            )

            Text(

                text =
                    application.location
                        ?: ""
            )

            // A null applied_on renders just "Applied On: " with nothing after it.
            Text(

                text =
                    "Applied On: " +
                            (
                                    application.applied_on
                                        ?: ""
                                    )
            )

            Spacer(
                modifier =
                    Modifier.height(8.dp)
            )

            Text(

                text =
                    "Status: " +
                            (
                                    application.application_status
                                        ?: "Under Review"
                                    ),

                color = statusColor,

                fontWeight =
                    FontWeight.Bold
            )

            Spacer(
                modifier =
                    Modifier.height(12.dp)
            )

            Row {

                // The context is read here in composable scope because the onClick lambdas below
                // are not composable and cannot read LocalContext themselves.
                val context =
                    LocalContext.current

                // This button only shows an informational Toast and makes no request.
                OutlinedButton(

                    onClick = {

                        Toast.makeText(
                            context,
                            "Job details will be available in the next update.",
                            Toast.LENGTH_SHORT
                        ).show()
                    }

                ) {

                    Text("View Job")
                }

                Spacer(
                    modifier =
                        Modifier.width(8.dp)
                )

                // The scope is bound to this card's composition, so a reminder request still
                // pending is cancelled if the card leaves composition.
                val scope =
                    rememberCoroutineScope()

                Button(

                    colors =
                        ButtonDefaults.buttonColors(
                            containerColor =
                                DarkGreen
                        ),

                    onClick = {

                        scope.launch(Dispatchers.Main) {

                            try {

                                // A null application_id sends an empty string instead of skipping
                                // the call.
                                val response =
                                    RetrofitClient.api
                                        .sendReminder(
                                            application.application_id
                                                ?: ""
                                        )

                                // The server's message is shown as returned, whether the reminder
                                // succeeded or not.
                                Toast.makeText(
                                    context,
                                    response.message,
                                    Toast.LENGTH_SHORT
                                ).show()

                            } catch (
                                e: Exception
                            ) {

                                // Any failure, including a network error, is reported only through
                                // its message in a short Toast.
                                Toast.makeText(
                                    context,
                                    e.localizedMessage,
                                    Toast.LENGTH_SHORT
                                ).show()
                            }
                        }
                    }

                ) {

                    Text("Remind Me")
                }
            }
        }
    }
}
