/*
 * Small composables the profile forms share. None of them holds state: each takes its current
 * value and reports edits through a callback, and the caller's view model keeps the state.
 * DarkGreen gives the section titles, the top bar and the selected-masjid note one colour.
 * PersonalInformation puts these pieces together into one section drawn from a ProfileUiState.
 */
package com.nornelin.app.profile

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.RadioButton
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import com.nornelin.app.components.DropdownField
import com.nornelin.app.components.ProfileTextField
import com.nornelin.app.models.MasjidSearchItem

/**
 * Private to this file; every DarkGreen use below refers to this one value.
 */
private val DarkGreen = Color(0xFF0B5D2A)

@Composable
fun RegistrationSectionTitle(title: String) {
    Text(title, color = DarkGreen, fontWeight = FontWeight.Bold, style = MaterialTheme.typography.titleMedium, modifier = Modifier.padding(bottom = 12.dp))
}

@Composable
fun ProfileReadOnlyField(label: String, value: String) {
    // readOnly together with enabled = false draws the value greyed out and the field cannot take
    // focus. Because no edit can reach it, onValueChange does nothing.
    OutlinedTextField(value = value, onValueChange = {}, readOnly = true, enabled = false, label = { Text(label) }, modifier = Modifier.fillMaxWidth())
}

/**
 * Passes its arguments straight to DropdownField in the same order.
 */
@Composable
fun RegistrationDropdownField(label: String, value: String, options: List<String>, onValueChange: (String) -> Unit) =
    DropdownField(label, value, options, onValueChange)

/**
 * The No button is drawn as the negation of selected, so exactly one of the two is always on and
 * there is no unset state. A caller whose value is still undecided shows No.
 */
@Composable
fun YesNoRadioGroup(label: String, selected: Boolean, onSelectedChange: (Boolean) -> Unit) {
    Column {
        Text(label)
        Row(verticalAlignment = Alignment.CenterVertically) {
            RadioButton(selected = selected, onClick = { onSelectedChange(true) })
            Text("Yes")
            RadioButton(selected = !selected, onClick = { onSelectedChange(false) })
            Text("No")
        }
    }
}

@Composable
fun SearchableMasjidField(
    selectedMasjidName: String,
    searchText: String,
    suggestions: List<MasjidSearchItem>,
    onSearchTextChange: (String) -> Unit,
    onSuggestionSelected: (MasjidSearchItem) -> Unit
) {
    Column(Modifier.fillMaxWidth()) {
        OutlinedTextField(value = searchText, onValueChange = onSearchTextChange, label = { Text("Search Masjid") }, modifier = Modifier.fillMaxWidth())
        // Suggestions are drawn in a plain Column, not a lazy list, so every item is composed at
        // once. Tapping a row hands that item to onSuggestionSelected, and the caller decides what
        // happens to the search text.
        suggestions.forEach { masjid ->
            Text(masjid.masjid_name, modifier = Modifier.fillMaxWidth().clickable { onSuggestionSelected(masjid) }.padding(12.dp))
        }
        // An empty selectedMasjidName hides this line entirely.
        if (selectedMasjidName.isNotEmpty()) Text("Selected: $selectedMasjidName", color = DarkGreen)
    }
}

@Composable
fun ProfileTopBar(title: String) {
    TopAppBar(
        title = { Text(title, color = Color.White) },
        colors = TopAppBarDefaults.topAppBarColors(containerColor = DarkGreen)
    )
}

/**
 * Gender, marital status and blood group are picked from fixed option lists. Full name, date of
 * birth, nationality and religion are free text with no format check here.
 */
@Composable
fun PersonalInformation(
    uiState: ProfileUiState,
    onFullNameChange: (String) -> Unit,
    onGenderChange: (String) -> Unit,
    onDobChange: (String) -> Unit,
    onMaritalStatusChange: (String) -> Unit,
    onNationalityChange: (String) -> Unit,
    onReligionChange: (String) -> Unit,
    onBloodGroupChange: (String) -> Unit,
    onHijriChange: (String) -> Unit
) {
    Column {
        RegistrationSectionTitle("Personal Information")
        ProfileTextField("Full Name", uiState.fullName, onFullNameChange)
        RegistrationDropdownField("Gender", uiState.gender, listOf("Male", "Female"), onGenderChange)
        ProfileTextField("Date of Birth", uiState.dob, onDobChange)
        RegistrationDropdownField("Marital Status", uiState.maritalStatus, listOf("Single", "Married", "Divorced", "Widowed"), onMaritalStatusChange)
        ProfileTextField("Nationality", uiState.nationality, onNationalityChange)
        ProfileTextField("Religion", uiState.religion, onReligionChange)
        RegistrationDropdownField("Blood Group", uiState.bloodGroup, listOf("A+", "A-", "B+", "B-", "AB+", "AB-", "O+", "O-"), onBloodGroupChange)
    }
}
