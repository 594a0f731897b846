/*
 * Two screens built on MasjidViewModel's userMasjidListings flow: a list of the signed-in member's
 * masjid listings, and a detail view for one of them. Both ask the view model, once on entry, to
 * load listings for the session's user id, then draw whatever the flow holds. The list opens
 * masjid_listing_details/{id}. The detail screen reloads the same user's full list and finds the
 * entry whose id, turned into a string, equals the route argument.
 */
package com.nornelin.app.screens

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.FloatingActionButton
import androidx.compose.material3.IconButton
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.navigation.NavController
import com.nornelin.app.utils.SessionManager
import com.nornelin.app.viewmodel.MasjidViewModel

private val DarkGreen = Color(0xFF0B5D2A)

/** The member's masjid listings as cards, each opening its details. */
@Composable
fun MyMasjidListingsScreen(navController: NavController, onBackClick: () -> Unit, onAddNewClick: () -> Unit) {
    val context = LocalContext.current
    val viewModel: MasjidViewModel = viewModel()
    val listings by viewModel.userMasjidListings.collectAsState()
    val isLoading by viewModel.isLoading.collectAsState()

    // Keyed on Unit, so the fetch runs once per entry into composition, using the user id from a
    // new SessionManager.
    LaunchedEffect(Unit) { viewModel.loadUserMasjidListings(SessionManager(context).userId) }

    Scaffold(
        topBar = {
            TopAppBar(
                title = ComposableSingletonsMyMasjidListingsScreenKt.screenTitle,
                navigationIcon = { IconButton(onClick = onBackClick, content = ComposableSingletonsMyMasjidListingsScreenKt.backIcon) },
                colors = TopAppBarDefaults.topAppBarColors(containerColor = DarkGreen)
            )
        },
        floatingActionButton = {
            FloatingActionButton(onClick = onAddNewClick, content = ComposableSingletonsMyMasjidListingsScreenKt.addListingIcon)
        }
    ) { padding ->
        LazyColumn(modifier = Modifier.fillMaxSize().padding(padding).padding(16.dp)) {
            // The prompt appears only when nothing is loading, so "No masjid listings yet" does
            // not flash while a fetch is in progress. It goes away as soon as listings arrive.
            if (listings.isEmpty() && !isLoading) item {
                Text("No masjid listings yet")
                Button(onClick = onAddNewClick, content = ComposableSingletonsMyMasjidListingsScreenKt.listYourMasjidButtonContent)
            }
            items(listings) { listing ->
                InfoCard(title = listing.masjid_name) {
                    // A null masjid_id or listing_status shows as an empty value rather than
                    // hiding the row.
                    DetailRow("Masjid Code", listing.masjid_id ?: "")
                    DetailRow("Type", listing.masjid_type)
                    DetailRow("District", listing.district)
                    DetailRow("Status", listing.listing_status ?: "")
                    // Puts the listing's id in the route. MasjidListingDetailsScreen matches it
                    // back by comparing id.toString() with its argument.
                    Button(
                        onClick = { navController.navigate("masjid_listing_details/${listing.id}") },
                        colors = ButtonDefaults.buttonColors(containerColor = DarkGreen),
                        content = ComposableSingletonsMyMasjidListingsScreenKt.viewDetailsButtonContent
                    )
                }
                Spacer(Modifier.height(12.dp))
            }
        }
    }
}

/** The stored fields of one of the member's listings. */
@Composable
fun MasjidListingDetailsScreen(listingId: String) {
    val context = LocalContext.current
    val viewModel: MasjidViewModel = viewModel()
    val listings by viewModel.userMasjidListings.collectAsState()
    // Stays null until the loaded list holds a matching id. For example, listingId "42" matches
    // the listing whose id is 42.
    val listing = listings.firstOrNull { it.id.toString() == listingId }

    // There is no single-listing request. The whole list for this user is loaded and the entry is
    // picked from it.
    LaunchedEffect(Unit) { viewModel.loadUserMasjidListings(SessionManager(context).userId) }

    Column(modifier = Modifier.fillMaxWidth().padding(16.dp)) {
        // Shown until a match exists, which includes the case where the loaded list has no such
        // id. Null optional fields in the card below show as empty values.
        if (listing == null) Text("Loading listing...")
        else InfoCard(title = listing.masjid_name) {
            DetailRow("Masjid Code", listing.masjid_id ?: "")
            DetailRow("Type", listing.masjid_type)
            DetailRow("District", listing.district)
            DetailRow("State", listing.state_name ?: "")
            DetailRow("Submitted On", listing.submitted_on ?: "")
            DetailRow("Status", listing.listing_status ?: "")
            DetailRow("Remarks", listing.remarks ?: "")
        }
    }
}
