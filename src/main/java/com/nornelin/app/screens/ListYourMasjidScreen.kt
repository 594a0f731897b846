/*
 * Collects a masjid listing form and submits it as a single CreateMasjidListingRequest through
 * MasjidViewModel. The form has state and district pickers, fifteen text fields and three facility
 * checkboxes. States load once on entry. Choosing a state clears the district and asks the view
 * model for that state's districts, and the districts flow then refills the second picker. Field
 * text is kept in a state map keyed by the request's field names, so the submit handler reads each
 * value with the same key that built its text field. The view model's loading flag disables
 * submit, and its result flow shows the reply below the button.
 */
package com.nornelin.app.screens

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Checkbox
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateMapOf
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
import com.nornelin.app.models.CreateMasjidListingRequest
import com.nornelin.app.utils.SessionManager
import com.nornelin.app.viewmodel.MasjidViewModel

private val DarkGreen = Color(0xFF0B5D2A)

// Text fields of the form: request key to label.
private val masjidTextFields = listOf(
    "masjid_name" to "Masjid Name", "masjid_type" to "Masjid Type", "category" to "Category",
    "year_established" to "Year Established", "city" to "City", "pincode" to "Pincode",
    "address" to "Address", "latitude" to "Latitude", "longitude" to "Longitude",
    "google_map_link" to "Google Map Link", "contact_name" to "Contact Name",
    "contact_phone" to "Contact Phone", "contact_email" to "Contact Email", "website" to "Website",
    "masjid_email" to "Masjid Email"
)
/**
 * These are the checkbox keys. Each is sent as 1 when ticked and as 0 when unticked or never
 * touched.
 */
private val masjidFacilities = listOf(
    "ladies_prayer_area" to "Ladies Prayer Area", "wudu_area" to "Wudu Area", "car_parking" to "Car Parking"
)

@Composable
fun ListYourMasjidScreen(navController: NavController, onBackClick: () -> Unit) {
    val context = LocalContext.current
    val viewModel: MasjidViewModel = viewModel()
    val states by viewModel.states.collectAsState()
    val districts by viewModel.districts.collectAsState()
    val isLoading by viewModel.isLoading.collectAsState()
    val result by viewModel.createMasjidResult.collectAsState()

    // Starts empty, and a key is added only when its field is edited. Reads fall back to an empty
    // string, so an untouched field shows and submits as empty. Only the facilities map below lets
    // a key be absent, true or false.
    val fields = remember { mutableStateMapOf<String, String>() }
    val facilities = remember { mutableStateMapOf<String, Boolean>() }
    // 0 means nothing chosen. The pickers then show an empty string unless a loaded entry has id
    // 0, and 0 is what gets submitted if the user never picks.
    var stateId by remember { mutableStateOf(0) }
    var districtId by remember { mutableStateOf(0) }

    // Keyed on Unit, so states are requested once when the screen enters composition, not on every
    // recomposition.
    LaunchedEffect(Unit) { viewModel.loadStates() }

    Scaffold(
        topBar = {
            TopAppBar(
                title = { Text("List Your Masjid") },
                navigationIcon = {
                    IconButton(onClick = onBackClick) { Icon(Icons.Default.ArrowBack, contentDescription = "Back") }
                }
            )
        }
    ) { padding ->
        Column(
            modifier = Modifier
                .fillMaxSize()
                .padding(padding)
                .padding(16.dp)
                .verticalScroll(rememberScrollState())
        ) {
            // The picker works with display names, and onValueSelected maps the chosen name back
            // to its id with first. If two states share a name, the earlier one wins. Resetting
            // districtId to 0 before loadDistricts stops a district from the previous state from
            // staying selected while the new list loads.
            ApplicantDropdown(
                label = "State",
                values = states.map { it.stateName },
                selectedValue = states.firstOrNull { it.id == stateId }?.stateName ?: "",
                onValueSelected = { name ->
                    stateId = states.first { it.stateName == name }.id
                    districtId = 0
                    viewModel.loadDistricts(stateId)
                }
            )
            // Reads the districts flow, which loadDistricts refreshes after each state choice. A
            // chosen name maps back to its id the same way as for states.
            ApplicantDropdown(
                label = "District",
                values = districts.map { it.districtName },
                selectedValue = districts.firstOrNull { it.id == districtId }?.districtName ?: "",
                onValueSelected = { name -> districtId = districts.first { it.districtName == name }.id }
            )
            // Each field is built from the key-label list. Typing stores the raw text under its
            // key, and trimming happens only at submit.
            masjidTextFields.forEach { (key, label) ->
                OutlinedTextField(
                    value = fields[key] ?: "",
                    onValueChange = { fields[key] = it },
                    label = { Text(label) },
                    modifier = Modifier.fillMaxWidth()
                )
            }
            masjidFacilities.forEach { (key, label) ->
                Row(verticalAlignment = Alignment.CenterVertically) {
                    // Ticked only when the entry is exactly true. Unticking stores false instead
                    // of removing the key, and flag treats both cases as 0.
                    Checkbox(checked = facilities[key] == true, onCheckedChange = { facilities[key] = it })
                    Text(label)
                }
            }
            Spacer(Modifier.height(12.dp))
            // The request is built at click time from the current maps and ids. f trims a field
            // and turns a missing entry into "", and flag gives 1 or 0. Nothing is validated here.
            // For example, tapping submit on an untouched form sends masjid_name "", state_id 0,
            // district "" and every facility flag as 0. The district name is looked up from
            // districtId, and user_id comes from a SessionManager made at click time.
            Button(
                onClick = {
                    fun f(key: String) = fields[key]?.trim() ?: ""
                    fun flag(key: String) = if (facilities[key] == true) 1 else 0
                    viewModel.createMasjidListing(
                        CreateMasjidListingRequest(
                            user_id = SessionManager(context).userId,
                            masjid_name = f("masjid_name"), masjid_type = f("masjid_type"),
                            category = f("category"), year_established = f("year_established"),
                            state_id = stateId, district_id = districtId,
                            district = districts.firstOrNull { it.id == districtId }?.districtName ?: "",
                            city = f("city"), pincode = f("pincode"), address = f("address"),
                            latitude = f("latitude"), longitude = f("longitude"),
                            google_map_link = f("google_map_link"), contact_name = f("contact_name"),
                            contact_phone = f("contact_phone"), contact_email = f("contact_email"),
                            website = f("website"), masjid_email = f("masjid_email"),
                            ladies_prayer_area = flag("ladies_prayer_area"), wudu_area = flag("wudu_area"),
                            car_parking = flag("car_parking")
                        )
                    )
                },
                enabled = !isLoading,
                modifier = Modifier.fillMaxWidth(),
                colors = ButtonDefaults.buttonColors(containerColor = DarkGreen)
            ) { Text("Submit Listing") }

            // Shown only once the result flow holds a response. The message is dark green on
            // success and red otherwise. The code line appears only when masjid_code is not null.
            result?.let { response ->
                Spacer(Modifier.height(12.dp))
                Text(response.message, fontWeight = FontWeight.Bold, color = if (response.success) DarkGreen else Color.Red)
                response.masjid_code?.let { Text("Masjid Code: $it") }
            }
            // Navigates with the literal route string MyMasjidListings rather than a Screen
            // constant, so this string must match the route as it is registered.
            OutlinedButton(
                onClick = { navController.navigate("MyMasjidListings") },
                modifier = Modifier.fillMaxWidth()
            ) { Text("My Masjid Listings") }
        }
    }
}
