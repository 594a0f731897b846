/*
 * Renders the health section of a profile form as a white card that holds a title, an explanatory
 * paragraph, eleven dropdown fields and one free-text field, stacked top to bottom. Every field
 * takes its current value from the matching ProfileUiState property and reports each edit through
 * its own callback. The composable keeps no state of its own. A new choice only appears after the
 * caller updates the state and the screen recomposes with it.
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
 * Takes one String callback per field, twelve in all, in the same order as the fields on screen.
 * Each callback gets the new text as it comes from the field component, so yes/no answers come
 * back as the strings "Yes" or "No" and not as booleans.
 */
@Composable
fun HealthInformation(
    state: ProfileUiState,
    onDisabilitiesChange: (String) -> Unit,
    onMedicalConditionsChange: (String) -> Unit,
    onMedicalConditionOtherChange: (String) -> Unit,
    onBedriddenChange: (String) -> Unit,
    onPalliativeCareChange: (String) -> Unit,
    onSeniorCitizenAloneChange: (String) -> Unit,
    onFinancialSupportChange: (String) -> Unit,
    onFoodSupportChange: (String) -> Unit,
    onMedicalSupportChange: (String) -> Unit,
    onDisabilityAssistanceChange: (String) -> Unit,
    onSpecialCategoryChange: (String) -> Unit,
    onOrganDonorChange: (String) -> Unit
) {
    // Sets the container colour to white explicitly, so the card ignores the theme's default
    // surface colour.
    Card(
        colors = CardDefaults.cardColors(containerColor = Color.White)
    ) {
        // Uses 16dp of inner padding and anchors the children top-start, so the fields and their
        // labels line up along the left edge.
        Column(
            modifier = Modifier.padding(16.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            RegistrationSectionTitle("Health Information")

            // Leaves a smaller 8dp gap under the title. The gap before the first field is 16dp and
            // the gap between fields is 12dp.
            Spacer(Modifier.height(8.dp))

            // Gives a fixed explanation of why the answers are collected, in dark grey body text,
            // which sets it apart from the field labels.
            Text(
                text = "Please provide your health-related information. This information will help the Masjid committee identify members who may require medical, financial or community support during emergencies.",
                color = Color.DarkGray,
                style = MaterialTheme.typography.bodyMedium
            )

            Spacer(Modifier.height(16.dp))

            // Lists "None" first and "Other" last, and the medical condition, disability
            // assistance and special category lists follow the same pattern. The stored value is
            // whatever option string is passed back, so renaming an option changes what ends up in
            // the state.
            RegistrationDropdownField(
                label = "Disabilities",
                value = state.disabilities,
                options = listOf(
                    "None",
                    "Physical Disability",
                    "Visual Impairment",
                    "Hearing Impairment",
                    "Speech Disability",
                    "Intellectual Disability",
                    "Mental Illness",
                    "Multiple Disabilities",
                    "Other"
                ),
                onValueChange = onDisabilitiesChange
            )

            Spacer(Modifier.height(12.dp))

            RegistrationDropdownField(
                label = "Medical Condition",
                value = state.medicalConditions,
                options = listOf(
                    "None",
                    "Diabetes",
                    "Hypertension",
                    "Heart Disease",
                    "Kidney Disease",
                    "Cancer",
                    "Asthma",
                    "Paralysis",
                    "Mental Health",
                    "Other"
                ),
                onValueChange = onMedicalConditionsChange
            )

            Spacer(Modifier.height(12.dp))

            // Is always shown, whatever value Medical Condition holds. Its text is kept in
            // medicalConditionOther, a property separate from the dropdown's.
            ProfileTextField(
                label = "Other Medical Condition",
                value = state.medicalConditionOther,
                onValueChange = onMedicalConditionOtherChange
            )

            Spacer(Modifier.height(12.dp))

            // Begins a run of five yes/no questions, which together with the organ donor question
            // at the end make six that use the same two-option list.
            RegistrationDropdownField(
                label = "Bedridden",
                value = state.bedridden,
                options = listOf("Yes", "No"),
                onValueChange = onBedriddenChange
            )

            Spacer(Modifier.height(12.dp))

            RegistrationDropdownField(
                label = "Palliative Care",
                value = state.palliativeCare,
                options = listOf("Yes", "No"),
                onValueChange = onPalliativeCareChange
            )

            Spacer(Modifier.height(12.dp))

            RegistrationDropdownField(
                label = "Senior Citizen Living Alone",
                value = state.seniorCitizenAlone,
                options = listOf("Yes", "No"),
                onValueChange = onSeniorCitizenAloneChange
            )

            Spacer(Modifier.height(12.dp))

            RegistrationDropdownField(
                label = "Need Financial Support",
                value = state.financialSupport,
                options = listOf("Yes", "No"),
                onValueChange = onFinancialSupportChange
            )

            Spacer(Modifier.height(12.dp))

            RegistrationDropdownField(
                label = "Need Food Support",
                value = state.foodSupport,
                options = listOf("Yes", "No"),
                onValueChange = onFoodSupportChange
            )

            Spacer(Modifier.height(12.dp))

            RegistrationDropdownField(
                label = "Need Medical Support",
                value = state.medicalSupport,
                options = listOf("Yes", "No"),
                onValueChange = onMedicalSupportChange
            )

            Spacer(Modifier.height(12.dp))

            // Records the kind of assistance that is used, which is held apart from the
            // disabilities value above. The two dropdowns update independent properties.
            RegistrationDropdownField(
                label = "Disability Assistance",
                value = state.disabilityAssistance,
                options = listOf(
                    "None",
                    "Wheelchair",
                    "Walking Stick",
                    "Hearing Aid",
                    "Artificial Limb",
                    "Caregiver Support",
                    "Other"
                ),
                onValueChange = onDisabilityAssistanceChange
            )

            Spacer(Modifier.height(12.dp))

            // Can overlap with other answers: "Senior Citizen" and "Differently Abled" are offered
            // here as well as in their own questions, and nothing in this composable ties them
            // together.
            RegistrationDropdownField(
                label = "Special Category",
                value = state.specialCategory,
                options = listOf(
                    "None",
                    "Widow",
                    "Orphan",
                    "Single Parent",
                    "Senior Citizen",
                    "Differently Abled",
                    "Economically Weaker Section",
                    "Other"
                ),
                onValueChange = onSpecialCategoryChange
            )

            Spacer(Modifier.height(12.dp))

            // Comes last in the column, and no divider or bottom spacer follows it, so the card's
            // 16dp padding is the only space below this field.
            RegistrationDropdownField(
                label = "Organ Donor",
                value = state.organDonor,
                options = listOf("Yes", "No"),
                onValueChange = onOrganDonorChange
            )
        }
    }
}
