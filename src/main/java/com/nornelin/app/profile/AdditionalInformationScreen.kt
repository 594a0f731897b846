/*
 * Shows an editable form of a user's additional profile details and saves them for the signed-in
 * user. The form reads its values from the view model's uiState flow, and each field's change
 * callback forwards the new value to a matching update method on the same view model. That method
 * changes the flow, which recomposes the form with the new value. The save button takes the user
 * id from SessionManager, passes it to updateAdditionalInformation, and acts on the reported
 * result. Both the back arrow and a successful save pop the back stack.
 */
package com.nornelin.app.profile

import android.widget.Toast
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Button
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.navigation.NavController
import com.nornelin.app.screens.BottomNavigationBar
import com.nornelin.app.utils.SessionManager
import com.nornelin.app.viewmodel.AdditionalInformationViewModel

/**
 * Opaque ARGB colour shared by the top bar and the save button, so the two keep the same shade.
 */
private val DarkGreen = Color(0xFF0B5D2A)

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun AdditionalInformationScreen(
    navController: NavController,
    model: AdditionalInformationViewModel = viewModel()
) {
    val context = LocalContext.current
    // remember builds a single SessionManager for this composition rather than a new one on every
    // recomposition. It has no key, so it keeps the first context it was given.
    val sessionManager = remember { SessionManager(context) }
    // The delegated read subscribes this composable to the flow. Each new state it emits
    // recomposes the screen with the latest field values.
    val uiState by model.uiState.collectAsState()

    Scaffold(
        topBar = {
            TopAppBar(
                title = { Text("Additional Information", color = Color.White) },
                navigationIcon = {
                    IconButton(onClick = remember(navController) { { navController.popBackStack() } }) {
                        Icon(Icons.Default.ArrowBack, contentDescription = "Back", tint = Color.White)
                    }
                },
                colors = TopAppBarDefaults.topAppBarColors(containerColor = DarkGreen)
            )
        },
        bottomBar = {
            BottomNavigationBar(navController, "Profile")
        }
    ) { innerPadding ->
        Box(
            modifier = Modifier
                .fillMaxSize()
                .padding(innerPadding)
                .background(Color(0xFFF9F9F9))
        ) {
            // The list holds two items: the whole form as one item, then the save button.
            LazyColumn(
                modifier = Modifier
                    .fillMaxSize()
                    .padding(16.dp),
                verticalArrangement = Arrangement.spacedBy(16.dp)
            ) {
                item {
                    AdditionalInformation(
                        state = uiState,
                        onHobbiesChange = remember(model) { { it -> model.updateHobbies(it) } },
                        onLanguagesChange = remember(model) { { it -> model.updateLanguages(it) } },
                        onSkillsChange = remember(model) { { it -> model.updateSkills(it) } },
                        onCommunityParticipationChange = remember(model) { { it -> model.updateCommunityParticipation(it) } },
                        onVolunteerInterestChange = remember(model) { { it -> model.updateVolunteerInterest(it) } },
                        onVolunteeringInterestChange = remember(model) { { it -> model.updateVolunteeringInterest(it) } }
                    )
                }

                item {
                    Button(
                        onClick = remember(sessionManager, model, context, navController) {
                            {
                                val userId = sessionManager.userId
                                // Only a positive id counts as a session. For example, an id of 0
                                // or -1 skips the save and shows the session error instead.
                                if (userId > 0) {
                                    // The toast and the pop below wait for the result; a failed
                                    // save keeps the screen and its entered values open.
                                    model.updateAdditionalInformation(userId) { result ->
                                        if (result.success) {
                                            Toast.makeText(context, "Additional Information Saved Successfully", Toast.LENGTH_SHORT).show()
                                            navController.popBackStack()
                                        } else {
                                            // The long duration gives the user time to read the
                                            // failure message reported by the save.
                                            Toast.makeText(context, "Save Failed: ${result.message}", Toast.LENGTH_LONG).show()
                                        }
                                    }
                                } else {
                                    // Nothing is sent in this branch, and the screen stays open.
                                    Toast.makeText(context, "Error: Invalid User Session", Toast.LENGTH_SHORT).show()
                                }
                            }
                        },
                        modifier = Modifier
                            .fillMaxWidth()
                            .height(50.dp),
                        shape = RoundedCornerShape(8.dp),
                        colors = ButtonDefaults.buttonColors(containerColor = DarkGreen)
                    ) {
                        Text("Save Additional Information", color = Color.White)
                    }
                }
            }
        }
    }
}
