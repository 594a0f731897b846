/*
 * Lays out the editable current-address part of a profile form as a white card with a section
 * title and eight labelled text fields. Each field shows the matching value from ProfileUiState
 * and hands edits to its own callback. This function keeps no state of its own, so typed text
 * appears only after the caller updates the state it passes back in.
 */
package com.nornelin.app.profile

import com.nornelin.app.components.ProfileTextField
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

/**
 * Every callback receives the field's new text; the caller decides how that text changes
 * ProfileUiState.
 */
@Composable
fun AddressInformation(
    state: ProfileUiState,
    onHouseNoChange: (String) -> Unit,
    onStreetChange: (String) -> Unit,
    onAreaChange: (String) -> Unit,
    onCityChange: (String) -> Unit,
    onDistrictChange: (String) -> Unit,
    onStateChange: (String) -> Unit,
    onCountryChange: (String) -> Unit,
    onPincodeChange: (String) -> Unit
) {
    // The container colour is set explicitly, so the card stays white whatever the theme's default
    // card colour is.
    Card(colors = CardDefaults.cardColors(containerColor = Color.White)) {
        Column(Modifier.padding(16.dp)) {
            RegistrationSectionTitle("Current Address")

            ProfileTextField("House Number", state.houseNo, onHouseNoChange)
            // The fields are spaced 8dp apart, with no spacer between the title and the first
            // field.
            Spacer(Modifier.height(8.dp))
            ProfileTextField("Street", state.street, onStreetChange)
            Spacer(Modifier.height(8.dp))
            ProfileTextField("Area / Locality", state.area, onAreaChange)
            Spacer(Modifier.height(8.dp))
            ProfileTextField("City", state.city, onCityChange)
            Spacer(Modifier.height(8.dp))
            ProfileTextField("District", state.district, onDistrictChange)
            Spacer(Modifier.height(8.dp))
            ProfileTextField("State", state.state, onStateChange)
            Spacer(Modifier.height(8.dp))
            ProfileTextField("Country", state.country, onCountryChange)
            Spacer(Modifier.height(8.dp))
            ProfileTextField("Pincode", state.pincode, onPincodeChange)

            // A wider 16dp gap follows the last field.
            Spacer(Modifier.height(16.dp))
        }
    }
}
