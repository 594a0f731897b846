/*
 * Shows the professional part of a profile form as a white card with two dropdowns and four text
 * fields in a column. Each control reads its value from the matching ProfileUiState property and
 * sends edits through its own callback. The composable keeps no state of its own, so an edit only
 * appears once the caller passes a new state in.
 */
package com.nornelin.app.profile

import com.nornelin.app.components.ProfileTextField
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.Spacer
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

/**
 * Each callback gets the new String for a single field, and nothing here combines or checks the
 * values.
 */
@Composable
fun ProfessionalInformation(
    state: ProfileUiState,
    onProfessionChange: (String) -> Unit,
    onProfessionalLevelChange: (String) -> Unit,
    onDesignationChange: (String) -> Unit,
    onCompanyNameChange: (String) -> Unit,
    onExperienceChange: (String) -> Unit,
    onMonthlyIncomeChange: (String) -> Unit
) {
    Card(
        colors = CardDefaults.cardColors(
            containerColor = Color.White
        )
    ) {
        Column(
            modifier = Modifier.padding(16.dp)
        ) {
            RegistrationSectionTitle("Professional Information")

            // The option list is built again on every recomposition, and state.profession is
            // passed in as the current value.
            RegistrationDropdownField(
                "Profession",
                state.profession,
                listOf(
                    "Student",
                    "Government Employee",
                    "Private Employee",
                    "Business",
                    "Self Employed",
                    "Farmer",
                    "Daily Wage Worker",
                    "Professional",
                    "Retired",
                    "Homemaker",
                    "Unemployed",
                    "Other"
                ),
                onProfessionChange
            )

            // A fixed 12.dp spacer sits between each pair of controls, so a new field needs its
            // own spacer to keep the spacing even.
            Spacer(Modifier.height(12.dp))

            RegistrationDropdownField(
                "Professional Level",
                state.professionalLevel,
                listOf(
                    "Entry Level",
                    "Junior",
                    "Mid Level",
                    "Senior",
                    "Lead",
                    "Manager",
                    "Director",
                    "Executive",
                    "Owner",
                    "Other"
                ),
                onProfessionalLevelChange
            )

            Spacer(Modifier.height(12.dp))

            ProfileTextField(
                "Designation",
                state.designation,
                onDesignationChange
            )

            Spacer(Modifier.height(12.dp))

            ProfileTextField(
                "Company / Organization",
                state.companyName,
                onCompanyNameChange
            )

            Spacer(Modifier.height(12.dp))

            // Experience and Monthly Income are plain text fields. This composable does no parsing
            // or checking, so any String from ProfileTextField, even an empty or non-numeric one,
            // goes straight to the callback.
            ProfileTextField(
                "Experience",
                state.experience,
                onExperienceChange
            )

            Spacer(Modifier.height(12.dp))

            ProfileTextField(
                "Monthly Income",
                state.monthlyIncome,
                onMonthlyIncomeChange
            )
        }
    }
}
