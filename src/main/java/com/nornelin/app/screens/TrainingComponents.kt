/*
 * Builds the Jetpack Compose form pieces for a training application screen: a green section
 * heading, read-only dropdown pickers and a file-upload button. Most pickers are thin wrappers
 * that give ApplicantDropdown a fixed label and option list, while ApplicantTypeDropdown repeats
 * the same pattern inline. Each picker keeps only its own open or closed state; the chosen value
 * belongs to the caller, which passes it in as selectedValue and gets new choices through
 * onValueSelected. Every component ends with a 10 dp spacer, so consecutive fields are separated
 * without extra padding from the caller.
 */
package com.nornelin.app.screens

import android.net.Uri
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ExposedDropdownMenuBox
import androidx.compose.material3.ExposedDropdownMenuDefaults
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp

/**
 * Used only by TrainingSectionTitle in this file, so changing it recolours every section heading
 * and nothing else.
 */
private val DarkGreen = Color(0xFF0B5D2A)

/* ------------------------------------------------------------------
   COMMON COMPONENTS
-------------------------------------------------------------------*/

@Composable
fun TrainingSectionTitle(title: String) {

    Text(
        text = title,
        color = DarkGreen,
        fontWeight = FontWeight.Bold,
    )

    // The Text and this Spacer are emitted into the caller's layout, so the gap falls below the
    // heading only when the parent stacks children vertically.
    Spacer(Modifier.height(10.dp))
}

/* ------------------------------------------------------------------
   APPLICANT TYPE
-------------------------------------------------------------------*/

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun ApplicantTypeDropdown(
    selectedValue: String,
    onValueSelected: (String) -> Unit,
) {

    // Remembered per instance and not hoisted, so the menu survives recomposition but starts
    // closed again whenever this composable re-enters composition.
    var expanded by remember { mutableStateOf(false) }

    // These exact strings are what onValueSelected receives, so a caller that branches on "Self"
    // or "Family" must match the spelling and case.
    val options = listOf("Self", "Family")

    // Tapping the anchored field flips the state, so a second tap closes an open menu.
    ExposedDropdownMenuBox(
        expanded = expanded,
        onExpandedChange = {
            expanded = !expanded
        },
    ) {

        // The no-op onValueChange plus readOnly means the shown text changes only when the caller
        // stores the reported choice and passes it back as selectedValue; if the caller ignores
        // the callback, the old value stays.
        OutlinedTextField(
            value = selectedValue,
            onValueChange = {},
            readOnly = true,
            modifier = Modifier
                .menuAnchor()
                .fillMaxWidth(),
            label = {
                Text("Applicant Type")
            },
            trailingIcon = {
                ExposedDropdownMenuDefaults.TrailingIcon(
                    expanded = expanded,
                )
            },
        )

        // Closes on a tap outside the menu without reporting any value, leaving the caller's
        // selection unchanged.
        ExposedDropdownMenu(
            expanded = expanded,
            onDismissRequest = {
                expanded = false
            },
        ) {

            // The choice is reported before the menu closes, and picking the current value again
            // still calls onValueSelected.
            options.forEach { item ->

                DropdownMenuItem(
                    text = {
                        Text(item)
                    },
                    onClick = {
                        onValueSelected(item)
                        expanded = false
                    },
                )
            }
        }
    }

    // Placed outside the menu box, so the gap sits under the field and never inside the popup.
    Spacer(Modifier.height(10.dp))
}

/* ------------------------------------------------------------------
   GENDER
-------------------------------------------------------------------*/

@Composable
fun GenderDropdown(
    selectedValue: String,
    onValueSelected: (String) -> Unit,
) {

    // Delegates to ApplicantDropdown, which supplies the state, menu and spacing.
    ApplicantDropdown(
        label = "Gender",
        values = listOf("Male", "Female"),
        selectedValue = selectedValue,
        onValueSelected = onValueSelected,
    )
}

/* ------------------------------------------------------------------
   EMPLOYMENT
-------------------------------------------------------------------*/

@Composable
fun EmploymentDropdown(
    selectedValue: String,
    onValueSelected: (String) -> Unit,
) {

    // The label "Employment" and these four options go straight to the shared dropdown.
    ApplicantDropdown(
        label = "Employment",
        values = listOf(
            "Employed",
            "Unemployed",
            "Student",
            "Self Employed",
        ),
        selectedValue = selectedValue,
        onValueSelected = onValueSelected,
    )
}

/* ------------------------------------------------------------------
   APPLICANT DROPDOWN
-------------------------------------------------------------------*/

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun ApplicantDropdown(
    label: String,
    values: List<String>,
    selectedValue: String,
    onValueSelected: (String) -> Unit,
) {

    // Each call site gets its own flag, so opening one picker does not close another on the same
    // screen.
    var expanded by remember {
        mutableStateOf(false)
    }

    ExposedDropdownMenuBox(
        expanded = expanded,
        onExpandedChange = {
            expanded = !expanded
        },
    ) {

        // menuAnchor ties the field to the menu so the popup is positioned against it and taps on
        // it toggle expansion.
        OutlinedTextField(
            value = selectedValue,
            onValueChange = {},
            readOnly = true,
            modifier = Modifier
                .menuAnchor()
                .fillMaxWidth(),
            label = {
                Text(label)
            },
            trailingIcon = {
                ExposedDropdownMenuDefaults.TrailingIcon(
                    expanded = expanded,
                )
            },
        )

        ExposedDropdownMenu(
            expanded = expanded,
            onDismissRequest = {
                expanded = false
            },
        ) {

            // For example, picking "Student" in EmploymentDropdown calls
            // onValueSelected("Student") and then sets expanded to false, so the menu closes after
            // the caller has been told.
            values.forEach { value ->

                DropdownMenuItem(
                    text = {
                        Text(value)
                    },
                    onClick = {
                        onValueSelected(value)
                        expanded = false
                    },
                )
            }
        }
    }

    Spacer(Modifier.height(10.dp))
}

/* ------------------------------------------------------------------
   FAMILY MEMBER DROPDOWN
-------------------------------------------------------------------*/

@Composable
fun FamilyMemberDropdown(
    selectedValue: String,
    onValueSelected: (String) -> Unit,
) {

    // The list has one entry, so the only value this picker can report is the string "Select
    // Family Member".
    ApplicantDropdown(
        label = "Family Member",
        values = listOf(
            "Select Family Member",
        ),
        selectedValue = selectedValue,
        onValueSelected = onValueSelected,
    )
}

/* ------------------------------------------------------------------
   PREFERRED BATCH
-------------------------------------------------------------------*/

@Composable
fun PreferredBatchDropdown(
    selectedValue: String,
    onValueSelected: (String) -> Unit,
) {

    // Passes four batch names; a caller's value that is not one of them is still shown as typed.
    ApplicantDropdown(
        label = "Preferred Batch",
        values = listOf(
            "Morning",
            "Afternoon",
            "Evening",
            "Weekend",
        ),
        selectedValue = selectedValue,
        onValueSelected = onValueSelected,
    )
}

/* ------------------------------------------------------------------
   PREFERRED LANGUAGE
-------------------------------------------------------------------*/

@Composable
fun PreferredLanguageDropdown(
    selectedValue: String,
    onValueSelected: (String) -> Unit,
) {

    // Options are listed in this order in the menu; reordering the list reorders the menu.
    ApplicantDropdown(
        label = "Preferred Language",
        values = listOf(
            "English",
            "Malayalam",
            "Hindi",
            "Tamil",
            "Kannada",
        ),
        selectedValue = selectedValue,
        onValueSelected = onValueSelected,
    )
}

/* ------------------------------------------------------------------
   TRAINING MODE
-------------------------------------------------------------------*/

@Composable
fun TrainingModeDropdown(
    selectedValue: String,
    onValueSelected: (String) -> Unit,
) {

    // Three fixed modes are passed to the shared dropdown.
    ApplicantDropdown(
        label = "Training Mode",
        values = listOf(
            "Offline",
            "Online",
            "Hybrid",
        ),
        selectedValue = selectedValue,
        onValueSelected = onValueSelected,
    )
}

/* ------------------------------------------------------------------
   SCHOLARSHIP
-------------------------------------------------------------------*/

@Composable
fun ScholarshipDropdown(
    selectedValue: String,
    onValueSelected: (String) -> Unit,
) {

    // Reports the strings "Yes" or "No", not a Boolean, so callers must compare text.
    ApplicantDropdown(
        label = "Scholarship Required",
        values = listOf(
            "Yes",
            "No",
        ),
        selectedValue = selectedValue,
        onValueSelected = onValueSelected,
    )
}

/* ------------------------------------------------------------------
   UPLOAD FIELD
-------------------------------------------------------------------*/

@Composable
fun UploadField(
    title: String,
    onFilePicked: (Uri) -> Unit = {},
) {

    // GetContent yields null when the picker is cancelled; the let skips the callback then, so
    // onFilePicked only ever receives a real Uri, and the default empty lambda discards it.
    val launcher = rememberLauncherForActivityResult(ActivityResultContracts.GetContent()) { it?.let(onFilePicked) }

    OutlinedButton(
        onClick = { launcher.launch("*/*") },
        modifier = Modifier.fillMaxWidth(),
    ) {

        // With title "Resume" the button reads "Upload Resume"; the label does not change after a
        // file is chosen.
        Text("Upload $title")
    }

    // Keeps the same 10 dp gap as the dropdowns so uploads line up with the other fields.
    Spacer(Modifier.height(10.dp))
}
