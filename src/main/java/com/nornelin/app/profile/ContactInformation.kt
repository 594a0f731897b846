/*
 * Shows the contact part of a profile in a white card. Mobile number and email come from
 * ProfileUiState as read-only fields with no callback. Alternate mobile, WhatsApp number and the
 * two emergency-contact fields are editable and pass their text to separate callbacks. A gray note
 * at the end explains why the first two cannot be edited.
 */
package com.nornelin.app.profile

import com.nornelin.app.components.ProfileTextField
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp

@Composable
fun ContactInformation(
    state: ProfileUiState,
    onAlternateMobileChange: (String) -> Unit,
    onWhatsappNumberChange: (String) -> Unit,
    onEmergencyContactNameChange: (String) -> Unit,
    onEmergencyContactNumberChange: (String) -> Unit
) {
    Card(colors = CardDefaults.cardColors(containerColor = Color.White)) {
        Column(Modifier.padding(16.dp)) {
            RegistrationSectionTitle("Contact Information")

            // This field gets no change callback, so the caller cannot update the mobile number
            // from this card.
            ProfileReadOnlyField("Mobile Number", state.mobile)
            Spacer(Modifier.height(8.dp))
            ProfileTextField("Alternate Mobile Number", state.alternateMobile, onAlternateMobileChange)
            Spacer(Modifier.height(8.dp))
            ProfileTextField("WhatsApp Number", state.whatsappNumber, onWhatsappNumberChange)
            Spacer(Modifier.height(8.dp))
            // Like the mobile number, email is only displayed; editing it would need a new
            // callback parameter and a change to the note below.
            ProfileReadOnlyField("Email Address", state.email)

            // This spacer separates the email field from the emergency-contact pair, which are
            // both editable.
            Spacer(Modifier.height(8.dp))
            ProfileTextField("Emergency Contact Name", state.emergencyContactName, onEmergencyContactNameChange)
            Spacer(Modifier.height(8.dp))
            ProfileTextField("Emergency Contact Number", state.emergencyContactNumber, onEmergencyContactNumberChange)

            Spacer(Modifier.height(12.dp))
            // The wording describes the two read-only fields above, so keep it in line with which
            // fields are editable.
            Text(
                text = "Primary Mobile Number and Email Address are linked with your login account and cannot be changed.",
                color = Color.Gray,
                fontWeight = FontWeight.Normal
            )
        }
    }
}
