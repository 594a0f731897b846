/*
 * Renders a card of six government-document questions, each a Yes/No dropdown bound to one
 * availability field of ProfileUiState. The composable holds no state of its own. It shows
 * whatever the caller's state holds and passes each picked value to the matching callback, so the
 * caller must update the state for a choice to appear on the next recomposition.
 */
package com.nornelin.app.profile

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

@Composable
fun GovernmentInformation(
    state: ProfileUiState,
    onAadhaarChange: (String) -> Unit,
    onPanChange: (String) -> Unit,
    onPassportChange: (String) -> Unit,
    onDrivingLicenceChange: (String) -> Unit,
    onVoterIdChange: (String) -> Unit,
    onRationCardChange: (String) -> Unit
) {
    // The white container color is set explicitly, so the card does not take the theme's default
    // card color.
    Card(colors = CardDefaults.cardColors(containerColor = Color.White)) {
        Column(Modifier.padding(16.dp)) {
            RegistrationSectionTitle("Government Information")
            Spacer(Modifier.height(8.dp))
            Text(
                "Please indicate whether you currently possess any of the following government-issued documents. Tick the checkbox for each document that you have. Leave it unchecked if you do not have that document. This information helps us understand your eligibility for various government welfare schemes and community support services.",
                color = Color.DarkGray, style = MaterialTheme.typography.bodyMedium
            )
            Spacer(Modifier.height(16.dp))
            // Each row reads its own state field and calls its own callback. If a row is copied
            // without changing both, two documents end up tied to one value.
            RegistrationDropdownField("Aadhaar Card", state.aadhaarAvailable, listOf("Yes", "No"), { onAadhaarChange(it) })
            Spacer(Modifier.height(8.dp))
            RegistrationDropdownField("PAN Card", state.panAvailable, listOf("Yes", "No"), { onPanChange(it) })
            Spacer(Modifier.height(8.dp))
            RegistrationDropdownField("Passport", state.passportAvailable, listOf("Yes", "No"), { onPassportChange(it) })
            Spacer(Modifier.height(8.dp))
            RegistrationDropdownField("Driving Licence", state.drivingLicenseAvailable, listOf("Yes", "No"), { onDrivingLicenceChange(it) })
            Spacer(Modifier.height(8.dp))
            RegistrationDropdownField("Voter ID Card", state.voterIdAvailable, listOf("Yes", "No"), { onVoterIdChange(it) })
            Spacer(Modifier.height(8.dp))
            // The last row has no trailing Spacer, so the card's 16dp padding alone closes the
            // column.
            RegistrationDropdownField("Ration Card", state.rationCardAvailable, listOf("Yes", "No"), { onRationCardChange(it) })
        }
    }
}
