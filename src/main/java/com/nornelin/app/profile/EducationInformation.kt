/*
 * Renders the education part of a profile form as a white card with three dropdowns. Each dropdown
 * shows one field of ProfileUiState and reports a change through its own callback. The composable
 * holds no state of its own, so a pick only shows once the caller writes it back into state and
 * recomposes.
 */
package com.nornelin.app.profile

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
 * Stateless: every value comes from state and every change leaves through the three lambdas, so
 * the caller owns the update.
 */
@Composable
fun EducationInformation(
    state: ProfileUiState,
    onQualificationChange: (String) -> Unit,
    onGraduationFieldChange: (String) -> Unit,
    onSpecializationChange: (String) -> Unit
) {
    Card(colors = CardDefaults.cardColors(containerColor = Color.White)) {
        Column(modifier = Modifier.padding(16.dp)) {
            RegistrationSectionTitle("Education Information")

            // The qualification options are a fixed literal list, rebuilt on each recomposition,
            // and the current value is read from state.qualification.
            RegistrationDropdownField(
                "Highest Qualification",
                state.qualification,
                listOf(
                    "No Formal Education",
                    "Primary School",
                    "Middle School",
                    "High School (SSLC)",
                    "Higher Secondary (PUC/+2)",
                    "Diploma",
                    "ITI",
                    "Bachelor Degree",
                    "Master Degree",
                    "M.Phil",
                    "Ph.D",
                    "Professional Degree",
                    "Other"
                ),
                onQualificationChange
            )

            // This 12 dp gap is repeated at the next spacer, so the three fields sit evenly apart.
            Spacer(Modifier.height(12.dp))

            // The stream value is read from state.course, so whatever the caller passes as
            // onGraduationFieldChange must update course for the choice to appear here.
            RegistrationDropdownField(
                "Graduation Field / Stream",
                state.course,
                listOf(
                    "Arts & Humanities",
                    "Commerce & Business",
                    "Engineering & Tech",
                    "Science",
                    "Medical & Healthcare",
                    "Law",
                    "Education",
                    "Computer Applications",
                    "Management",
                    "Not Applicable",
                    "Other"
                ),
                onGraduationFieldChange
            )

            Spacer(Modifier.height(12.dp))

            // The specialization list is not filtered by the chosen stream, so every option shows
            // whatever course holds.
            RegistrationDropdownField(
                "Specialization",
                state.specialization,
                listOf(
                    "Computer Science",
                    "Electronics",
                    "Mechanical",
                    "Civil",
                    "Accountancy",
                    "Finance",
                    "Marketing",
                    "Human Resources",
                    "Physics",
                    "Chemistry",
                    "Mathematics",
                    "Biology",
                    "General",
                    "Not Applicable",
                    "Other"
                ),
                onSpecializationChange
            )
        }
    }
}
