/*
 * Loads the member's government document fields into the view model when the screen first appears.
 * Each field's edit callback goes straight to a view model setter, and Save calls
 * updateGovernmentInformation. The outcome comes back through updateGovernmentInformationResult,
 * which an effect turns into a toast and, on success, a pop back.
 */
package com.nornelin.app.profile

import android.widget.Toast
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Button
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.navigation.NavController
import com.nornelin.app.screens.BottomNavigationBar
import com.nornelin.app.utils.SessionManager
import com.nornelin.app.viewmodel.GovernmentInformationViewModel

/** Edits which government documents the member holds; leaves only after a successful save. */
@Composable
fun GovernmentInformationScreen(
    navController: NavController,
    viewModel: GovernmentInformationViewModel = viewModel()
) {
    val context = LocalContext.current
    // remember keeps one SessionManager across recompositions, so the load and the save read
    // userId from the same instance.
    val session = remember { SessionManager(context) }
    val uiState by viewModel.uiState.collectAsState()
    val result by viewModel.updateGovernmentInformationResult.collectAsState()

    // Keyed on Unit, so the load runs once each time the screen enters composition, not on every
    // recomposition.
    LaunchedEffect(Unit) { viewModel.loadGovernmentInformation(session.userId) }
    // Keyed on the result, so every new result value reruns the effect. A null result means
    // nothing has been saved yet and does nothing.
    LaunchedEffect(result) {
        result?.let {
            if (it.success) {
                Toast.makeText(context, "Government Information Saved Successfully", Toast.LENGTH_SHORT).show()
                navController.popBackStack()
            } else {
                // On failure the screen stays open, so the member's edits remain for another try.
                Toast.makeText(context, "Save Failed: ${it.message}", Toast.LENGTH_LONG).show()
            }
        }
    }
    Scaffold(
        topBar = { ProfileTopBar("Government Information") },
        bottomBar = { BottomNavigationBar(navController, "Profile") }
    ) { innerPadding ->
        Column(
            modifier = Modifier.fillMaxSize().padding(innerPadding).padding(16.dp).verticalScroll(rememberScrollState()),
            verticalArrangement = Arrangement.spacedBy(16.dp)
        ) {
            // The six setters are passed by position, so their order has to follow
            // GovernmentInformation's parameter order or a field would be wired to the wrong
            // setter.
            GovernmentInformation(
                uiState, viewModel::updateAadhaar, viewModel::updatePan, viewModel::updatePassport,
                viewModel::updateDrivingLicence, viewModel::updateVoterId, viewModel::updateRationCard
            )
            // Save never navigates by itself; leaving happens only through the result effect
            // above.
            Button(onClick = { viewModel.updateGovernmentInformation(session.userId) }, modifier = Modifier.fillMaxWidth()) {
                Text("Save")
            }
        }
    }
}
