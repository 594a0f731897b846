/*
 * Shows an editable contact-information form for the signed-in user, whose values come from the
 * view model's uiState. On entry it loads the profile for the session's user id, and the save
 * button sends the edited fields for that same id. A save result drives a toast and, on success, a
 * return to the previous screen.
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
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.navigation.NavController
import com.nornelin.app.screens.BottomNavigationBar
import com.nornelin.app.utils.SessionManager
import com.nornelin.app.viewmodel.ProfileViewModel

@Composable
fun ContactInformationScreen(navController: NavController, viewModel: ProfileViewModel = viewModel()) {
	val context = LocalContext.current
	val session = SessionManager(context)
	val state by viewModel.uiState.collectAsState()
	val updatedResult by viewModel.updateContactInformationResult.collectAsState()

	// Keyed on Unit, so the load runs once when the screen enters composition, not on every
	// recomposition.
	LaunchedEffect(Unit) { viewModel.loadProfile(session.userId) }

	// Keyed on the result, so it reruns only when the result value changes; an equal result
	// arriving again shows no second toast.
	LaunchedEffect(updatedResult) {
		// Null means no save has reported yet, so nothing is shown.
		val result = updatedResult ?: return@LaunchedEffect
		// A blank or missing message falls back to a fixed text chosen by the success flag.
		Toast.makeText(
			context,
			result.message?.takeIf { it.isNotBlank() }
				?: if (result.success) "Contact Information updated successfully." else "Unable to save contact information.",
			Toast.LENGTH_SHORT
		).show()
		if (result.success) navController.popBackStack()
	}

	Scaffold(topBar = { ProfileTopBar(title = "Contact Information") }, bottomBar = { BottomNavigationBar(navController, "Profile") }) { p ->
		Column(modifier = Modifier.fillMaxSize().padding(p).padding(16.dp).verticalScroll(rememberScrollState()), verticalArrangement = Arrangement.spacedBy(16.dp), horizontalAlignment = Alignment.CenterHorizontally) {
			// Each edit goes straight to the view model, so the field values live in uiState
			// rather than in this screen.
			ContactInformation(state, viewModel::updateAlternateMobile, viewModel::updateWhatsappNumber, viewModel::updateEmergencyContactName, viewModel::updateEmergencyContactNumber)
			Button(onClick = { viewModel.updateContactInformation(session.userId) }, modifier = Modifier.fillMaxWidth()) { Text("SAVE CONTACT INFORMATION") }
		}
	}
}
