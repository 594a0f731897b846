/*
 * Shows an editable personal-information form for the user whose id comes from SessionManager,
 * backed by ProfileViewModel. On entry it asks the view model to load the profile, then copies the
 * personal_information section of profileData into a local ProfileUiState that the
 * PersonalInformation fields edit. Pressing Update pushes every edited field into the view model
 * through its setters and then calls updatePersonalInformation. The screen watches
 * updatePersonalInformationResult: on success it shows a toast and leaves, on failure it shows the
 * message in a snackbar.
 */
package com.nornelin.app.profile

import android.widget.Toast
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.Button
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.CenterAlignedTopAppBar
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Scaffold
import androidx.compose.material3.SnackbarHost
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.navigation.NavController
import com.nornelin.app.screens.BottomNavigationBar
import com.nornelin.app.utils.SessionManager
import com.nornelin.app.viewmodel.ProfileViewModel

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun PersonalInformationScreen(
    navController: NavController,
    viewModel: ProfileViewModel = viewModel()
) {
    val context = LocalContext.current
    // remember keeps a single SessionManager across recompositions instead of building a new one
    // each time; userId is still read on every recomposition.
    val sessionManager = remember { SessionManager(context) }
    val userId = sessionManager.userId

    // Keyed on Unit, so the load runs once when the screen enters composition, not on every
    // recomposition.
    LaunchedEffect(Unit) {
        viewModel.loadProfile(userId)
    }

    // collectAsState turns each view model flow into Compose state, so any new emission recomposes
    // the screen.
    val profileResponse by viewModel.profileData.collectAsState()
    val isLoading by viewModel.isLoading.collectAsState()
    val updateResult by viewModel.updatePersonalInformationResult.collectAsState()

    val snackbarHostState = remember { SnackbarHostState() }

    // Holds the values being edited. remember keeps them across recompositions but not across
    // configuration changes, since this is not rememberSaveable.
    var uiState by remember { mutableStateOf(ProfileUiState()) }

    // Prefill on load
    LaunchedEffect(profileResponse) {
        // Nothing happens while profileResponse is null. Because the effect is keyed on
        // profileResponse, any later emission prefills again and overwrites edits not yet saved.
        // Missing values become empty strings, except nationality and religion, which fall back to
        // "India" and "Islam". For example, a null personal_information gives blank name, gender,
        // dob, marital status and blood group with those two defaults.
        profileResponse?.let { response ->
            val personal = response.personal_information

            uiState = uiState.copy(
                fullName = personal?.full_name ?: "",
                gender = personal?.gender ?: "",
                dob = personal?.dob ?: "",
                maritalStatus = personal?.marital_status ?: "",
                nationality = personal?.nationality ?: "India",
                religion = personal?.religion ?: "Islam",
                bloodGroup = personal?.blood_group ?: ""

            )
        }
    }

    // Keyed on updateResult, so it runs only when a new result value arrives. A null result,
    // meaning nothing has been submitted, is ignored.
    LaunchedEffect(updateResult) {
        updateResult?.let { result ->
            if (result.success) {
                Toast.makeText(
                    context,
                    "Personal Information updated successfully.",
                    Toast.LENGTH_SHORT
                ).show()
                // Leaves the screen after a successful save. A failure keeps the user here with
                // their edits intact.
                navController.popBackStack()
            } else {
                // showSnackbar suspends until the snackbar is dismissed. That is allowed here
                // because a LaunchedEffect body runs in a coroutine.
                snackbarHostState.showSnackbar(result.message)
            }
        }
    }
    Scaffold(
        topBar = {
            CenterAlignedTopAppBar(
                title = {
                    Text("Personal Information", fontWeight = FontWeight.Bold)
                },
                colors = TopAppBarDefaults.centerAlignedTopAppBarColors(
                    containerColor = Color(0xFF0B5D2A),
                    titleContentColor = Color.White,
                    navigationIconContentColor = Color.White
                ),
                navigationIcon = {
                    IconButton(onClick = { navController.popBackStack() }) {
                        Icon(
                            Icons.AutoMirrored.Filled.ArrowBack,
                            contentDescription = "Back"
                        )
                    }
                }
            )
        },
        bottomBar = {
            BottomNavigationBar(
                controller = navController,
                selectedTab = "Profile"
            )
        },
        snackbarHost = { SnackbarHost(snackbarHostState) }
    ) { padding ->
        if (isLoading) {
            // While loading, only a centered spinner is shown and the form is not composed at all.
            Column(
                modifier = Modifier.fillMaxSize(),
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                CircularProgressIndicator()
            }
        } else {
            // The Scaffold padding is applied before verticalScroll, so the bars' insets stay
            // outside the scrolling area. The inner 16.dp padding is applied after it and scrolls
            // with the content.
            Column(
                modifier = Modifier
                    .fillMaxSize()
                    .padding(padding)
                    .verticalScroll(rememberScrollState())
                    .padding(16.dp)
            ) {
                Card(colors = CardDefaults.cardColors(containerColor = Color.White)) {
                    Column(modifier = Modifier.padding(16.dp)) {
                        // An empty centered column whose only job is a 20.dp gap above the fields.
                        Column(
                            modifier = Modifier.fillMaxWidth(),
                            horizontalAlignment = Alignment.CenterHorizontally)
                        { Spacer(modifier = Modifier.height(20.dp)) }
                        // Each callback replaces uiState with a copy that changes one field, which
                        // triggers recomposition. onHijriChange discards its input, so that field
                        // never reaches uiState.
                        PersonalInformation(
                            uiState = uiState,

                            onFullNameChange = {
                                uiState = uiState.copy(fullName = it)
                            }
                            ,
                            onGenderChange = {
                                uiState = uiState.copy(gender = it)
                            },
                            onDobChange = {
                                uiState = uiState.copy(dob = it)
                            },
                            onMaritalStatusChange = {
                                uiState = uiState.copy(maritalStatus = it)
                            },
                            onNationalityChange = {
                                uiState = uiState.copy(nationality = it)
                            },
                            onReligionChange = {
                                uiState = uiState.copy(religion = it)
                            }
                            ,
                            onBloodGroupChange = {
                                uiState = uiState.copy(bloodGroup = it)
                            }
                            ,
                            onHijriChange = {
                            }
                        )
                    }
                }
                // updatePersonalInformation receives only userId, so the edited values reach it
                // only through the setters above. The setters must therefore run before the save
                // call.
                Button(onClick = {
                    // Sync UI state to ViewModel
                    viewModel.updateFullName(uiState.fullName)
                    viewModel.updateGender(uiState.gender)
                    viewModel.updateDob(uiState.dob)
                    viewModel.updateMaritalStatus(uiState.maritalStatus)
                    viewModel.updateNationality(uiState.nationality)
                    viewModel.updateReligion(uiState.religion)
                    viewModel.updateBloodGroup(uiState.bloodGroup)

                    viewModel.updatePersonalInformation(userId)
                }
                ) { Text("Update") }
            }
        }
    }
}
