/*
 * Reusable form inputs: a full-width labeled text field, a read-only dropdown picker and a labeled
 * switch row, plus decorative icon helpers. Each input leaves its value to the caller, who passes
 * the current value in and receives changes through a callback. Only DropdownField keeps local
 * state, which is whether its menu is open.
 */
package com.nornelin.app.components

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowDropDown
import androidx.compose.material.icons.filled.CalendarToday
import androidx.compose.material.icons.filled.KeyboardArrowDown
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.ExposedDropdownMenuBox
import androidx.compose.material3.Icon
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Switch
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

/**
 * These icons have null content descriptions, so accessibility services treat them as decorative.
 */
@Composable
fun KeyboardArrowDownIcon() {
    Icon(Icons.Default.KeyboardArrowDown, null)
}


@Composable
fun ArrowDropDownIcon() {
    Icon(Icons.Default.ArrowDropDown, null)
}

@Composable
fun CalendarTodayIcon() {
    Icon(Icons.Default.CalendarToday, null)
}

@Composable
fun ProfileTextField(label: String, value: String, onValueChange: (String) -> Unit) {
    OutlinedTextField(value = value, onValueChange = onValueChange, label = { Text(label) }, modifier = Modifier.fillMaxWidth())
}

@Composable
fun DropdownField(label: String, value: String, options: List<String>, onValueChange: (String) -> Unit) {
    // The remembered flag starts closed and survives recomposition, but resets when the field
    // leaves composition.
    var expanded by remember { mutableStateOf(false) }
    ExposedDropdownMenuBox(expanded = expanded, onExpandedChange = { expanded = it }) {
        // With readOnly set and a no-op onValueChange, the value can change only by picking a menu
        // item.
        OutlinedTextField(
            value = value, onValueChange = {}, readOnly = true, label = { Text(label) },
            trailingIcon = { ArrowDropDownIcon() },
            modifier = Modifier.menuAnchor().fillMaxWidth()
        )
        ExposedDropdownMenu(expanded = expanded, onDismissRequest = { expanded = false }) {
            // Each option becomes one item. An empty list opens an empty menu, and duplicate
            // strings appear twice.
            options.forEach {
                // The picked string is reported and then the menu closes. The shown text changes
                // only if the caller passes the new value back in.
                DropdownMenuItem(text = { Text(it) }, onClick = { onValueChange(it); expanded = false })
            }
        }
    }
}

@Composable
fun SwitchRow(label: String, checked: Boolean, onCheckedChange: (Boolean) -> Unit) {
    Row(modifier = Modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
        // The weighted label fills the row and pushes the switch to the trailing edge.
        Text(label, modifier = Modifier.weight(1f))
        Switch(checked = checked, onCheckedChange = onCheckedChange)
    }
}
