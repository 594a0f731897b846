package com.nornelin.app.components

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material.icons.filled.Info
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/**
 * Labelled "Close" so screen readers announce it; this icon carries no visible text of its own.
 */
@Composable
fun AnnouncementCloseIcon() {
    Icon(Icons.Default.Close, "Close")
}

/**
 * RowScope receiver means this can only be called inside a Row, such as a button's content.
 */
@Composable
fun RowScope.AnnouncementInfoContent() {
    // The description is null because the text beside it already labels the row.
    Icon(
        imageVector = Icons.Default.Info,
        contentDescription = null,
        modifier = Modifier.size(18.dp)
    )
    // Keeps a 6dp gap between the 18dp icon and the label.
    Spacer(Modifier.width(6.dp))
    Text("View Attachment")
}

@Composable
fun RowScope.AnnouncementCloseText() {
    Text("Close")
}
