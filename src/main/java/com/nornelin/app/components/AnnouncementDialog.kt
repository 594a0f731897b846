/*
 * Renders a modal announcement: a title row with a close icon, then an optional date, the message
 * body and an optional attachment button, built from small row-scoped helpers. The dialog never
 * hides itself; every dismissal path only calls the caller's onDismiss, so the caller decides
 * whether it stays on screen.
 */
package com.nornelin.app.components

import android.content.Intent
import android.net.Uri
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material.icons.filled.Info
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.TextButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp

@Composable
fun AnnouncementCloseIcon() {
    // The "Close" content description lets accessibility services announce this icon-only button.
    Icon(Icons.Default.Close, "Close")
}

@Composable
fun RowScope.AnnouncementInfoContent() {
    // A null content description marks the icon as decorative, since the text next to it already
    // labels the button.
    Icon(
        imageVector = Icons.Default.Info,
        contentDescription = null,
        modifier = Modifier.size(18.dp)
    )
    Spacer(Modifier.width(6.dp))
    Text("View Attachment")
}

@Composable
fun RowScope.AnnouncementCloseText() {
    Text("Close")
}

/**
 * Shows one announcement; the close icon, the Close button and a tap outside all call onDismiss.
 * "View Attachment" appears only when there is an attachment, and opens it in a viewer app.
 */
@Composable
fun AnnouncementDialog(title: String, message: String, date: String, attachment: String, onDismiss: () -> Unit) {
    // The context is read here during composition because the click lambda below runs outside
    // composition, where LocalContext cannot be read.
    val context = LocalContext.current
    AlertDialog(
        onDismissRequest = onDismiss,
        title = {
            Row(verticalAlignment = Alignment.CenterVertically) {
                // weight(1f) gives the title all width left over after the icon button, so a long
                // title wraps instead of pushing the close icon out of the row.
                Text(title, fontWeight = FontWeight.Bold, modifier = Modifier.weight(1f))
                IconButton(onClick = onDismiss) { AnnouncementCloseIcon() }
            }
        },
        text = {
            Column {
                // A date that is empty or only whitespace skips the Text entirely, so no blank
                // line is drawn.
                if (date.isNotBlank()) Text(date)
                Text(message)
                if (attachment.isNotBlank()) {
                    TextButton(onClick = {
                        runCatching { context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(attachment))) }
                    }) { AnnouncementInfoContent() }
                }
            }
        },
        confirmButton = { TextButton(onClick = onDismiss) { AnnouncementCloseText() } }
    )
}
