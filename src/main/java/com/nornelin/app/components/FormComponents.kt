package com.nornelin.app.components

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowDropDown
import androidx.compose.material.icons.filled.CalendarToday
import androidx.compose.material.icons.filled.KeyboardArrowDown
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable

/**
 * Decorative icon with a null description, so assistive tools skip it and the caller must label
 * the field.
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
