/*
 * A form for the member's professional details, backed by ProfileViewModel. The profile loads
 * once, and ProfessionalInformation edits state through the view model's setters. The button runs
 * the submitProfessionalInformation extension in the view model's scope. The outcome comes back
 * through updateProfessionalResult, which an effect turns into a toast and, on success, a pop
 * back.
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
import androidx.lifecycle.viewModelScope
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.navigation.NavController
import com.nornelin.app.screens.BottomNavigationBar
import com.nornelin.app.utils.SessionManager
import com.nornelin.app.viewmodel.ProfileViewModel
import com.nornelin.app.viewmodel.submitProfessionalInformation
import kotlinx.coroutines.launch

@Composable
fun ProfessionalInformationScreen(navController: NavController, viewModel: ProfileViewModel = viewModel()) {
	val context = LocalContext.current
	val session = SessionManager(context)
	val state by viewModel.uiState.collectAsState()
	val result by viewModel.updateProfessionalResult.collectAsState()

	// Keyed on Unit, so the profile loads once per entry into composition and not on each
	// recomposition.
	LaunchedEffect(Unit) { viewModel.loadProfile(session.userId) }

	// On failure the server's message is shown and the form keeps its edits.
	LaunchedEffect(result) {
		// A null result means no save has happened yet, so the effect returns without showing a
		// toast.
		val r = result ?: return@LaunchedEffect
		// A non-blank server message is always shown as it is. A blank one falls back to a text
		// chosen by r.success: for example success = true with message "" shows "Professional
		// Information updated successfully.".
		Toast.makeText(context, r.message.ifBlank { if (r.success) "Professional Information updated successfully." else "Unable to save professional information." }, Toast.LENGTH_SHORT).show()
		if (r.success) navController.popBackStack()
	}

	Scaffold(topBar = { ProfileTopBar(title = "Professional Information") }, bottomBar = { BottomNavigationBar(navController, "Profile") }) { p ->
		Column(modifier = Modifier.fillMaxSize().padding(p).padding(16.dp).verticalScroll(rememberScrollState()), verticalArrangement = Arrangement.spacedBy(16.dp), horizontalAlignment = Alignment.CenterHorizontally) {
			// The six setters are passed by position and must stay in ProfessionalInformation's
			// parameter order.
			ProfessionalInformation(state, viewModel::updateProfession, viewModel::updateProfessionalLevel, viewModel::updateDesignation, viewModel::updateCompanyName, viewModel::updateExperience, viewModel::updateMonthlyIncome)
			// The submit is launched in viewModelScope, not a composition scope, so the request
			// keeps running even if the screen leaves composition before it finishes.
			Button(onClick = { viewModel.viewModelScope.launch { viewModel.submitProfessionalInformation(session.userId) } }, modifier = Modifier.fillMaxWidth()) { Text("SAVE PROFESSIONAL INFORMATION") }
		}
	}
}
