/*
 * Shows a form for the signed-in user's health details and saves it. The screen holds no form
 * values itself. It collects uiState from HealthInformationViewModel and passes it down to
 * HealthInformation, and each field callback goes back up to the matching update method on the
 * view model. Save reads the user id from SessionManager and calls updateHealthInformation only
 * when that id is positive. The result callback then chooses between a success toast with
 * navigation back and a failure toast. The back arrow pops the back stack without saving.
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
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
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
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.navigation.NavController
import com.nornelin.app.screens.BottomNavigationBar
import com.nornelin.app.utils.SessionManager
import com.nornelin.app.viewmodel.HealthInformationViewModel

/**
 * Shared by the top bar and the Save button, so both always show the same green.
 */
private val DarkGreen = Color(0xFF0B5D2A)

/**
 * Material3 marks TopAppBar as experimental, so this opt-in is needed for the screen to compile
 * without warnings or errors.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun HealthInformationScreen(
    navController: NavController,
    viewModel: HealthInformationViewModel = viewModel()
) {
    val context = LocalContext.current
    // Wrapped in remember so the SessionManager is built once for this composition, not again on
    // every recomposition that a state change causes.
    val session = remember { SessionManager(context) }
    // With the by delegate, each new uiState emission recomposes the screen, so the form always
    // shows the view model's latest values.
    val uiState by viewModel.uiState.collectAsState()

    Scaffold(
        topBar = {
            TopAppBar(
                title = { Text("Health Information", color = Color.White) },
                navigationIcon = {
                    IconButton(onClick = { navController.popBackStack() }) {
                        // The auto-mirrored arrow flips in right-to-left layouts, so it keeps
                        // pointing back.
                        Icon(
                            Icons.AutoMirrored.Filled.ArrowBack,
                            contentDescription = "Back",
                            tint = Color.White
                        )
                    }
                },
                colors = TopAppBarDefaults.topAppBarColors(containerColor = DarkGreen)
            )
        },
        bottomBar = {
            com.nornelin.app.screens.BottomNavigationBar(navController, selectedTab = "Profile")
        }
    ) { paddingValues ->
        Box(
            modifier = Modifier
                .fillMaxSize()
                .padding(paddingValues)
                .background(Color(0xFFF9F9F9)),
            contentAlignment = Alignment.TopStart
        ) {
            // The scaffold's padding is applied to the Box first, then 16.dp more here. This keeps
            // the scrolling list clear of both bars.
            LazyColumn(
                modifier = Modifier
                    .fillMaxSize()
                    .padding(16.dp),
                verticalArrangement = Arrangement.spacedBy(16.dp)
            ) {
                // The whole form is one list item, so it is composed as a single block rather than
                // field by field.
                item {
                    // Edits go up through these callbacks and come back down as new uiState, so
                    // typing only changes what is shown once the view model updates its state.
                    HealthInformation(
                        state = uiState,
                        onDisabilitiesChange = { viewModel.updateDisabilities(it) },
                        onMedicalConditionsChange = { viewModel.updateMedicalConditions(it) },
                        onMedicalConditionOtherChange = { viewModel.updateMedicalConditionOther(it) },
                        onBedriddenChange = { viewModel.updateBedridden(it) },
                        onPalliativeCareChange = { viewModel.updatePalliativeCare(it) },
                        onSeniorCitizenAloneChange = { viewModel.updateSeniorCitizenAlone(it) },
                        onFinancialSupportChange = { viewModel.updateFinancialSupport(it) },
                        onFoodSupportChange = { viewModel.updateFoodSupport(it) },
                        onMedicalSupportChange = { viewModel.updateMedicalSupport(it) },
                        onDisabilityAssistanceChange = { viewModel.updateDisabilityAssistance(it) },
                        onSpecialCategoryChange = { viewModel.updateSpecialCategory(it) },
                        onOrganDonorChange = { viewModel.updateOrganDonor(it) }
                    )
                }

                item {
                    // The session check happens at click time, not at composition, so a session
                    // that has changed since the screen opened is still read correctly. For
                    // example, if getUserId returns 0, no update is requested and only the error
                    // toast appears.
                    Button(
                        onClick = {
                            val userId = session.getUserId()
                            if (userId > 0) {
                                // The toast and popBackStack wait for the outcome of the update;
                                // a failed save keeps the screen open with the failure shown.
                                viewModel.updateHealthInformation(userId) { result ->
                                    if (result.success) {
                                        Toast.makeText(context, "Health Information Saved Successfully", Toast.LENGTH_SHORT).show()
                                        // Reached only on success, so the user returns to the
                                        // previous screen with the edits saved.
                                        navController.popBackStack()
                                    } else {
                                        // The long duration gives the user time to read the
                                        // failure message that is appended here.
                                        Toast.makeText(context, "Save Failed: ${result.message}", Toast.LENGTH_LONG).show()
                                    }
                                }
                            } else {
                                // This covers any user id of zero or below.
                                Toast.makeText(context, "Error: Invalid User Session", Toast.LENGTH_SHORT).show()
                            }
                        },
                        modifier = Modifier
                            .fillMaxWidth()
                            .height(50.dp),
                        shape = RoundedCornerShape(8.dp),
                        colors = ButtonDefaults.buttonColors(containerColor = DarkGreen)
                    ) {
                        Text("Save", fontSize = 16.sp, color = Color.White)
                    }
                }
            }
        }
    }
}
