/*
 * Shows three fixed legal documents as clickable cards below a header item, and opens the PDF
 * viewer for the one tapped. The documents come from the list in this file, so the screen has no
 * loading, error or empty state. Each tap passes that document's url and title into
 * Screen.PdfViewer.createRoute, and the viewer reads both from the route.
 */
package com.nornelin.app.screens

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.navigation.NavController
import com.nornelin.app.models.LegalDocument
import com.nornelin.app.navigation.Screen

private val Gold = Color(0xFFD4AF37)
private val DarkGreen = Color(0xFF0B5D2A)

// Nothing serves these; they are held here and each opens in the PDF viewer.
private val legalDocuments = listOf(
    LegalDocument("privacy", "Privacy Policy", "How your personal data is collected and used",
        "https://www.community-portal.example/legal/privacy_policy.pdf"),
    LegalDocument("terms", "Terms and Conditions", "The rules for using Masjid360",
        "https://www.community-portal.example/legal/terms_and_conditions.pdf"),
    LegalDocument("refund", "Refund Policy", "Refunds and cancellations of payments and donations",
        "https://www.community-portal.example/legal/refund_policy.pdf")
)

@Composable
fun LegalDocumentsScreen(navController: NavController) {
    LazyColumn(modifier = Modifier.fillMaxSize().padding(16.dp)) {
        // The header is added as the first lazy item, so it scrolls away with the cards instead of
        // staying pinned above them.
        item(content = ComposableSingletonsLegalDocumentsScreenKt.logoHeaderContent)
        // One card per entry, in the order of legalDocuments. The whole card is clickable, not
        // just its text.
        items(legalDocuments) { document ->
            Card(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(bottom = 12.dp)
                    .clickable { navController.navigate(Screen.PdfViewer.createRoute(document.url, document.title)) },
                elevation = CardDefaults.cardElevation(4.dp)
            ) {
                // The title is bold dark green and the description is smaller gold text beneath
                // it.
                Column(modifier = Modifier.padding(14.dp)) {
                    Text(document.title, color = DarkGreen, fontSize = 16.sp, fontWeight = FontWeight.Bold)
                    Text(document.description, color = Gold, fontSize = 13.sp)
                }
            }
        }
    }
}
