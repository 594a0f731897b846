/*
 * Shows a scrollable form for editing education details: it reads the form state from the view
 * model and sends each edit back through three update callbacks. Pressing Save asks the view model
 * to save the data under the session's user id. The screen then watches the save result: on
 * success it shows a short toast and leaves the screen, and on failure it shows a longer toast
 * with the message and stays.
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
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import androidx.navigation.NavController
import com.nornelin.app.screens.BottomNavigationBar
import com.nornelin.app.utils.SessionManager
import com.nornelin.app.viewmodel.EducationProfessionalViewModel

/**
 * The opt-in is required because Material3 marks TopAppBar as experimental.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun EducationInformationScreen(navController: NavController,
                               viewModel: EducationProfessionalViewModel
) {
    val context  = LocalContext.current
    // Built from the current context and read only inside the Save click handler, to supply the
    // user id.
    val session  = SessionManager(context)
    val uiState by viewModel.uiState.collectAsState()
    /*
    * -------------------------------------
    * observe result & show toast and nav-
    * -------------------------------------
    * */
    val result by viewModel.updateEducationInformationResult.collectAsState()
    // Keyed on result, so the effect runs again only when a different result value arrives; a null
    // result does nothing.
    LaunchedEffect(result) {
        result?.let{
            if (it.success) {
                Toast.makeText(context, "Education Information Saved Successfully", Toast.LENGTH_SHORT).show()
                navController.popBackStack()
            } else {
                // The screen is not popped on failure, so the form stays filled for another try.
                Toast.makeText(context, "Save Failed: ${it.message}", Toast.LENGTH_LONG).show()
            }
        }
    }
    Scaffold(
        topBar = {
            TopAppBar(title = { Text("Education Information") })
        },
        bottomBar ={
            BottomNavigationBar(navController, "Profile")
        },
    ){ innerPadding ->
        Column(
            modifier = Modifier
                .fillMaxSize()
                .padding(innerPadding)
                .padding(16.dp)
                .verticalScroll(rememberScrollState()),
            verticalArrangement = Arrangement.spacedBy(16.dp),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // Passes method references, so the child composable changes fields only through the
            // view model.
            EducationInformation(uiState, viewModel::updateQualification, viewModel::updateGraduationField, viewModel::updateSpecialization)
            Button(
                onClick = { viewModel.updateEducationInformation(session.getUserId()) },
                modifier = Modifier.fillMaxWidth()
            ) {
                Text("Save")
            }
        }
    }
}
