/*
 * Shows an editable address form for the signed-in user, with a bottom navigation bar, backed by
 * ProfileViewModel. On first composition it asks the view model to load the profile for the
 * session's user id. Each field edit goes to a matching update call on the view model, and its
 * uiState flows back into the form. Pressing save calls updateAddressInformation with the same id,
 * and the result flow drives a toast and, on success, navigation to the profile route.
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
fun AddressInformationScreen(
    navController: NavController,
    viewModel: ProfileViewModel = viewModel()
) {
    val context = LocalContext.current
    // Created anew on each recomposition; here it only supplies the user id for loading and
    // saving.
    val sessionManager = SessionManager(context)
    val uiState by viewModel.uiState.collectAsState()
    val updateResult by viewModel.updateAddressInformationResult.collectAsState()

    // Keyed on Unit, so the load runs once when the screen enters composition, not on later
    // recompositions.
    LaunchedEffect(Unit) {
        viewModel.loadProfile(sessionManager.getUserId())
    }

    // Restarts whenever the collected result changes; while it is null nothing is shown or
    // navigated.
    LaunchedEffect(updateResult) {
        updateResult?.let {
            Toast.makeText(context, it.message, Toast.LENGTH_SHORT).show()
            if (it.success) {
                // Pops back-stack entries above the existing "profile" entry, keeping that entry,
                // then pushes the profile route.
                navController.navigate("profile") {
                    popUpTo("profile") { inclusive = false }
                }
            }
        }
    }

    Scaffold(
        topBar = {
            Text(text = "Address Information")
        },
        bottomBar = {
            BottomNavigationBar(
                controller = navController,
                selectedTab = "Profile"
            )
        }
    ) { paddingValues ->
        Column(
            modifier = Modifier
                .fillMaxSize()
                .padding(paddingValues)
                .padding(16.dp)
                .verticalScroll(rememberScrollState()),
            verticalArrangement = Arrangement.spacedBy(16.dp),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {

            // Each callback forwards one field's new text to its own view model setter; the form
            // shows whatever uiState currently holds.
            AddressInformation(
                state = uiState,
                onHouseNoChange = { viewModel.updateHouseNo(it) },
                onStreetChange = { viewModel.updateStreet(it) },
                onAreaChange = { viewModel.updateArea(it) },
                onCityChange = { viewModel.updateCity(it) },
                onDistrictChange = { viewModel.updateDistrict(it) },
                onStateChange = { viewModel.updateState(it) },
                onCountryChange = { viewModel.updateCountry(it) },
                onPincodeChange = { viewModel.updatePincode(it) },
            )
            // Only the user id is passed; no address values are handed over at this call.
            Button(
                onClick = {
                    viewModel.updateAddressInformation(
                        sessionManager.getUserId()
                    )
                },
                modifier = Modifier.fillMaxWidth()
            ) {
                Text("Save Changes")
            }
        }
    }
}
