/*
 * A Compose card that gathers a user's masjid membership details for the profile screen. It keeps
 * no state of its own: every value shown comes from ProfileUiState, and every edit goes out
 * through a matching callback. A field therefore only changes once the caller writes the new value
 * back into the state and recomposes. Apart from the yes/no question, all fields, the proof upload
 * and the status rows appear only while isMasjidMember is true.
 */
package com.nornelin.app.profile

import com.nornelin.app.components.ProfileTextField
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

import com.nornelin.app.models.MasjidSearchItem

/**
 * Each callback receives the raw new value exactly as the user entered or picked it, with no
 * trimming or validation, so numbers and years arrive as plain strings.
 */
@Composable
fun MasjidMembership(
    state: ProfileUiState,
    onIsMemberChange: (Boolean) -> Unit,
    onMasjidSelected: (MasjidSearchItem) -> Unit,
    onMembershipNumberChange: (String) -> Unit,
    onMembershipTypeChange: (String) -> Unit,
    onMemberSinceChange: (String) -> Unit,
    onProofTypeChange: (String) -> Unit,
    onContributionTypeChange: (String) -> Unit,
    onContributionAmountChange: (String) -> Unit,
    onUploadProofClick: () -> Unit
) {
    // The white container sets this section apart from the surrounding screen, and everything
    // below is laid out in one padded column.
    Card(colors = CardDefaults.cardColors(containerColor = Color.White)) {
        Column(modifier = Modifier.padding(16.dp)) {
            RegistrationSectionTitle("Associated Masjid")

            Text(
                "If you are a registered member of any Masjid, please provide your membership details. The information submitted here will be verified by the Masjid Administrator before your membership is approved.",
                color = Color.Gray,
                style = MaterialTheme.typography.bodySmall
            )

            Spacer(Modifier.height(16.dp))

            // Answering no hides every field below but does not clear them here, so values typed
            // earlier stay in the state and return if the answer is switched back to yes.
            YesNoRadioGroup(
                "Are you a registered member of a Masjid?",
                state.isMasjidMember,
                onIsMemberChange
            )

            if (state.isMasjidMember) {

                Spacer(Modifier.height(20.dp))

                Spacer(Modifier.height(12.dp))

                ProfileTextField("Membership Number", state.membershipNumber, onMembershipNumberChange)

                Spacer(Modifier.height(12.dp))

                // The selected option string is passed unchanged to onMembershipTypeChange. The
                // field shows state.membershipType as its current value, whether or not that value
                // is one of these ten options.
                RegistrationDropdownField(
                    "Membership Type",
                    state.membershipType,
                    listOf(
                        "Regular Member",
                        "Committee Member",
                        "Executive Committee",
                        "Trustee",
                        "Imam",
                        "Muazzin",
                        "Volunteer",
                        "Women's Wing",
                        "Youth Wing",
                        "Other"
                    ),
                    onMembershipTypeChange
                )

                Spacer(Modifier.height(12.dp))

                // The field is plain text, so "1998", "98" or any other text is sent unchanged to
                // onMemberSinceChange, and no year check happens here.
                ProfileTextField("Member Since (Year)", state.memberSince, onMemberSinceChange)

                Spacer(Modifier.height(12.dp))

                // The proof type is stored separately from the uploaded file, so a type can be
                // picked before any file has been chosen.
                RegistrationDropdownField(
                    "Membership Proof Type",
                    state.membershipProofType,
                    listOf(
                        "Membership Card",
                        "Membership Certificate",
                        "Committee Appointment Letter",
                        "Official Letter from Masjid",
                        "Donation Receipt",
                        "Other"
                    ),
                    onProofTypeChange
                )

                Spacer(Modifier.height(12.dp))

                RegistrationDropdownField(
                    "Contribution Type",
                    state.contributionType,
                    listOf(
                        "Monthly",
                        "Quarterly",
                        "Half Yearly",
                        "Yearly",
                        "Donation Only",
                        "Not Applicable"
                    ),
                    onContributionTypeChange
                )

                Spacer(Modifier.height(12.dp))

                // The rupee sign appears only in the label. The amount stays a string, and any
                // conversion to a number is up to whoever handles onContributionAmountChange.
                ProfileTextField(
                    "Contribution Amount (₹)",
                    state.contributionAmount,
                    onContributionAmountChange
                )

                Spacer(Modifier.height(20.dp))

                Text(
                    "Upload Membership Proof",
                    color = MaterialTheme.colorScheme.primary,
                    style = MaterialTheme.typography.titleMedium
                )

                Spacer(Modifier.height(8.dp))

                // The formats and 5 MB limit are only shown as guidance, and this composable does
                // not check a file's type or size.
                Text(
                    "Accepted formats: PDF, JPG, JPEG or PNG (Maximum 5 MB)",
                    color = Color.Gray,
                    style = MaterialTheme.typography.bodySmall
                )

                Spacer(Modifier.height(12.dp))

                // A click only calls onUploadProofClick, and the chosen file reaches this screen
                // later, when the caller stores its name in state.membershipProof.
                Button(
                    onClick = onUploadProofClick,
                    modifier = Modifier.fillMaxWidth(),
                    colors = ButtonDefaults.buttonColors(containerColor = Color(0xFF2E7D32))
                ) {
                    Text("Upload")
                }

                // An empty or whitespace-only membershipProof hides this block, and any other
                // value is shown as the selected file's name.
                if (state.membershipProof.isNotBlank()) {

                    Spacer(Modifier.height(12.dp))

                    Text(
                        "Selected File",
                        color = Color(0xFF2E7D32),
                        style = MaterialTheme.typography.titleSmall
                    )

                    Text(
                        state.membershipProof,
                        style = MaterialTheme.typography.bodyMedium
                    )
                }

                Spacer(Modifier.height(16.dp))

                // Both status rows are display-only and take no callback, so the user cannot
                // change these values from this section.
                ProfileReadOnlyField("Verification Status", state.verificationStatus)

                Spacer(Modifier.height(12.dp))

                ProfileReadOnlyField("Registration Number", state.registrationNumber)

                Spacer(Modifier.height(16.dp))

                Card(
                    colors = CardDefaults.cardColors(containerColor = Color(0xFFF1F8E9))
                ) {

                }
            }
        }
    }
}
