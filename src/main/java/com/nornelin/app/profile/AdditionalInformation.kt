/*
 * Draws the "Additional Information" card of the profile form. It holds no state: each field reads
 * its current value from a ProfileUiState and hands edits to a matching callback, so the caller
 * owns and updates the state. Three free-text fields come first, then three dropdowns with fixed
 * option lists. The fields appear top to bottom in a padded column on a white card.
 */
package com.nornelin.app.profile

import com.nornelin.app.components.ProfileTextField
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

/**
 * The shown values change only when the caller passes a new state built from the callbacks'
 * strings.
 */
@Composable
fun AdditionalInformation(
    state: ProfileUiState,
    onHobbiesChange: (String) -> Unit,
    onLanguagesChange: (String) -> Unit,
    onSkillsChange: (String) -> Unit,
    onCommunityParticipationChange: (String) -> Unit,
    onVolunteerInterestChange: (String) -> Unit,
    onVolunteeringInterestChange: (String) -> Unit
) {
    Card(
        colors = CardDefaults.cardColors(
            containerColor = Color.White
        )
    ) {
        Column(
            modifier = Modifier.padding(16.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            RegistrationSectionTitle("Additional Information")

            // The 8dp gap sits under the title and the 16dp gap under the explanation, before the
            // first field.
            Spacer(Modifier.height(8.dp))

            Text(
                text = "Please provide your additional information. This helps the Masjid understand your skills, interests and willingness to participate in community development activities.",
                color = Color.DarkGray,
                style = MaterialTheme.typography.bodyMedium
            )

            Spacer(Modifier.height(16.dp))

            // Hobbies, languages and skills are typed freely rather than picked from a list.
            ProfileTextField("Hobbies", state.hobbies, onHobbiesChange)
            ProfileTextField("Languages Known", state.languages, onLanguagesChange)
            ProfileTextField("Skills / Expertise", state.skills, onSkillsChange)

            // These five strings are the only choices offered, so any code that compares
            // state.communityParticipation against them must change along with this list.
            RegistrationDropdownField(
                label = "Community Participation",
                value = state.communityParticipation,
                options = listOf(
                    "Very Active",
                    "Active",
                    "Occasionally",
                    "Rarely",
                    "Never"
                ),
                onValueChange = onCommunityParticipationChange
            )

            // volunteerInterest (Yes/No) and volunteeringInterest (area, below) are separate state
            // fields with separate callbacks, despite their near-identical names; swapping them
            // would store each answer in the other's field.
            RegistrationDropdownField(
                label = "Interested in Volunteering?",
                value = state.volunteerInterest,
                options = listOf("Yes", "No"),
                onValueChange = onVolunteerInterestChange
            )

            // The area dropdown shows whatever the Yes/No answer above is, and nothing here hides
            // or clears it when the answer is "No". Choosing "Other" opens no extra text field.
            RegistrationDropdownField(
                label = "Preferred Volunteering Area",
                value = state.volunteeringInterest,
                options = listOf(
                    "Education",
                    "Health",
                    "Disaster Relief",
                    "Masjid Activities",
                    "Youth Programs",
                    "Women's Welfare",
                    "Senior Citizen Support",
                    "Blood Donation",
                    "Food Distribution",
                    "Financial Assistance",
                    "Environmental Activities",
                    "Other"
                ),
                onValueChange = onVolunteeringInterestChange
            )
        }
    }
}
