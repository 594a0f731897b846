/*
 * Gives the application details screen its own names for the training screens' section title and
 * detail row. It also adds a card that shows an attached document's file name next to a View
 * button.
 */
package com.nornelin.app.screens

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Card
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

// Pieces of the application details layout kept in ComposableSingletonsApplicationDetailsScreen.

@Composable
fun ApplicationDetailSectionTitle(title: String) = TrainingSectionTitle(title)

/**
 * Delegates to DetailRow with the label and value unchanged.
 */
@Composable
fun ApplicationDetailField(label: String, value: String) = DetailRow(label, value)

@Composable
fun ApplicationDocumentCard(fileName: String) {
    Card(modifier = Modifier.fillMaxWidth().padding(bottom = 8.dp)) {
        Row(modifier = Modifier.padding(start = 16.dp), verticalAlignment = Alignment.CenterVertically) {
            // weight(1f) gives the file name all the width left over, which pushes the button to
            // the end of the row.
            Text(fileName, modifier = Modifier.weight(1f))
            TextButton(onClick = {}, content = ComposableSingletonsApplicationDetailsScreen.viewDocumentContent)
        }
    }
}
