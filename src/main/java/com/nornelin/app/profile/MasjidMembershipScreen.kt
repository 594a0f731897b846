/*
 * Shows a form for a user's masjid membership, lets them search for and pick a masjid, and saves
 * the result. The screen owns no form state: every field reads from the view model's uiState, and
 * every edit goes back through one of its update methods. On entry it asks the view model to load
 * the membership for the session's user id. Masjid search is a separate flow: typed text is stored
 * and also sent as a query, and matches come back through searchResults. Saving needs a positive
 * user id, and the callback it passes decides whether to leave the screen or stay.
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
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.navigation.NavController
import com.nornelin.app.screens.BottomNavigationBar
import com.nornelin.app.utils.SessionManager
import com.nornelin.app.viewmodel.MasjidMembershipViewModel

/**
 * Shared by the top bar and the save button so the two match.
 */
private val DarkGreen = Color(0xFF0B5D2A)

@Composable
fun MasjidMembershipScreen(
    navController: NavController,
    viewModel: MasjidMembershipViewModel = viewModel()
) {
    val context = LocalContext.current
    // remember keeps one SessionManager across recompositions instead of building a new one on
    // every redraw.
    val sessionManager = remember { SessionManager(context) }
    // collectAsState turns the view model's flow into Compose state, so each new emission
    // recomposes the form with the latest field values.
    val state by viewModel.uiState.collectAsState()
    // Holds the masjid suggestions; it changes only when the view model publishes new search
    // results, not on every keystroke by itself.
    val filteredMasjids by viewModel.searchResults.collectAsState()

    // A Unit key makes the load run once when the screen enters composition. Recompositions do not
    // repeat it, though a fresh entry into composition does.
    LaunchedEffect(Unit) {
        // Unlike the save button, this passes the user id without checking that it is positive.
        viewModel.loadMasjidMembership(sessionManager.userId)
    }

    Scaffold(
        topBar = {
            TopAppBar(
                title = { Text("Masjid Membership", color = Color.White) },
                navigationIcon = {
                    IconButton(onClick = { navController.popBackStack() }) {
                        Icon(Icons.AutoMirrored.Filled.ArrowBack, contentDescription = "Back", tint = Color.White)
                    }
                },
                colors = TopAppBarDefaults.topAppBarColors(containerColor = DarkGreen)
            )
        },
        bottomBar = { BottomNavigationBar(navController, "Profile") }
    ) { padding ->
        Box(
            modifier = Modifier
                .fillMaxSize()
                .padding(padding)
                .background(Color(0xFFF9F9F9)),
            contentAlignment = Alignment.TopStart
        ) {

            LazyColumn(
                modifier = Modifier.fillMaxSize().padding(16.dp),
                verticalArrangement = Arrangement.spacedBy(16.dp),
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                item {
                    // Picking a masjid here updates both the id and the name, in the same way as
                    // the search field below, so either path leaves the state consistent.
                    MasjidMembership(
                        state = state,
                        onIsMemberChange = viewModel::updateIsMasjidMember,
                        onMasjidSelected = { masjid ->
                            viewModel.updateMasjidId(masjid.id)
                            viewModel.updateMasjidName(masjid.masjid_name)
                        },
                        onMembershipNumberChange = viewModel::updateMembershipNumber,
                        onMembershipTypeChange = viewModel::updateMembershipType,
                        onMemberSinceChange = viewModel::updateMemberSince,
                        onProofTypeChange = viewModel::updateMembershipProofType,
                        onContributionTypeChange = viewModel::updateContributionType,
                        onContributionAmountChange = viewModel::updateContributionAmount,
                        onUploadProofClick = {
                            Toast.makeText(context, "File Upload Coming Soon", Toast.LENGTH_SHORT).show()
                        }
                    )
                }

                item {
                    // The field shows the stored selection and the stored search text separately,
                    // so typing a query does not clear the masjid already chosen until a
                    // suggestion is picked.
                    SearchableMasjidField(
                        selectedMasjidName = state.masjidName,
                        searchText = state.masjidSearch,
                        suggestions = filteredMasjids,
                        onSearchTextChange = { 
                            viewModel.updateMasjidSearch(it)
                            viewModel.searchMasjid(it)
                        },
                        onSuggestionSelected = { masjid ->
                            viewModel.updateMasjidId(masjid.id)
                            viewModel.updateMasjidName(masjid.masjid_name)
                        }
                    )
                }

                item {
                    Spacer(modifier = Modifier.height(8.dp))
                    // Reads the user id at click time, not at composition, so it uses whatever
                    // session value is current when the user taps.
                    Button(
                        onClick = {
                             val userId = sessionManager.userId
                             if(userId > 0) {
                                // The toast and popBackStack wait for the outcome of the update;
                                // a failed save keeps the screen open with the failure shown.
                                viewModel.updateMasjidMembership(userId) { result ->
                                    if (result.success) {
                                        Toast.makeText(context, "Masjid Membership Saved Successfully", Toast.LENGTH_SHORT).show()
                                        // Runs only after a successful save, removing this screen
                                        // from the back stack.
                                        navController.popBackStack()
                                    } else {
                                        // Uses the long duration so the failure message from the
                                        // result stays readable.
                                        Toast.makeText(context, "Save Failed: ${result.message}", Toast.LENGTH_LONG).show()
                                    }
                                }
                             } else {
                                // Reached when the session user id is zero or negative; no update
                                // request is sent.
                                Toast.makeText(context, "Error: Invalid Session Context", Toast.LENGTH_SHORT).show()
                             }
                        },
                        modifier = Modifier.fillMaxWidth().height(50.dp),
                        shape = RoundedCornerShape(8.dp),
                        colors = ButtonDefaults.buttonColors(DarkGreen)
                    ) {
                        Text("Save & Continue", color = Color.White)
                    }
                }
            }
        }
    }
}
