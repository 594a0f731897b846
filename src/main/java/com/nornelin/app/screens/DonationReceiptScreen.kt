/*
 * Shows a donation receipt screen. DonationReceiptScreen gets a DonationViewModel, collects its
 * receipt as Compose state and asks the view model to load the receipt for the given id. Each
 * recomposition reads the current receipt, which may be null, and passes its values as strings to
 * ReceiptField rows. Each row stacks a label, a value and a divider. Both buttons only show a
 * toast, and the two colour constants are shared by both composables.
 */
package com.nornelin.app.screens

import android.widget.Toast
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.CheckCircle
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Button
import androidx.compose.material3.Card
import androidx.compose.material3.Divider
import androidx.compose.material3.Icon
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.viewmodel.compose.viewModel
import viewmodel.DonationViewModel

/**
 * Gold and DarkGreen are used for the headings and buttons, and ReceiptField also uses DarkGreen
 * for every value.
 */
private val Gold = Color(0xFFD4AF37)
private val DarkGreen = Color(0xFF0B5D2A)

@Composable
fun DonationReceiptScreen(donationId: String) {

    // The context is read here during composition because the button onClick lambdas run outside
    // composition and cannot read LocalContext themselves.
    val context = LocalContext.current

    // The receipt of the donation that was just verified, loaded once for its id.
    val viewModel: DonationViewModel = viewModel()
    // The screen recomposes whenever the view model publishes a new receipt, so the rows fill in
    // without further calls.
    val receipt by viewModel.receipt.collectAsState()
    // Because the effect is keyed on donationId, the load runs on first composition and again only
    // when a different id is passed. Recompositions caused by receipt updates do not restart it.
    LaunchedEffect(donationId) { viewModel.loadReceipt(donationId) }

    // The bottom bar shows Home as the selected tab on this screen.
    Scaffold(
        bottomBar = { BottomNavigationBar(selectedTab = "Home") }
    ) { padding ->

        Column(
            modifier = Modifier
                .fillMaxSize()
                .padding(padding)
                .verticalScroll(rememberScrollState())
                .padding(16.dp),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {

            // With contentDescription set to null, screen readers skip the icon and rely on the
            // heading text below it.
            Icon(
                Icons.Default.CheckCircle,
                contentDescription = null,
                modifier = Modifier.size(90.dp),
                tint = Color(0xFF2E7D32)
            )

            Spacer(Modifier.height(12.dp))

            Text(
                "Donation Successful",
                fontSize = 28.sp,
                fontWeight = FontWeight.Bold,
                color = DarkGreen
            )

            Text("May Allah Reward You Abundantly", color = Gold)

            Spacer(Modifier.height(20.dp))

            Card(modifier = Modifier.fillMaxWidth()) {

                Column(modifier = Modifier.padding(20.dp)) {

                    // Each value comes from the loaded receipt; a row that the receipt has no
                    // value for stays empty until then, or for good.
                    ReceiptField("Receipt No", receipt?.receipt_no ?: "")
                    ReceiptField("Masjid Name", receipt?.masjid_name ?: "")
                    ReceiptField("Donation For", receipt?.donation_category ?: "")
                    ReceiptField("Transaction ID", receipt?.payment_id ?: "")
                    // These rows always receive an empty string, because no receipt value is
                    // passed to them.
                    ReceiptField("Order ID", "")
                    ReceiptField("Payment Method", "")
                    ReceiptField("Payment Status", "")
                    ReceiptField("Date", receipt?.donated_on ?: "")
                    ReceiptField("Time", "")
                    // The amount is the receipt's text with the rupee sign, so nothing here parses
                    // it or does arithmetic on it.
                    ReceiptField("Amount", receipt?.amount?.let { "₹$it" } ?: "")
                }
            }

            Spacer(Modifier.height(20.dp))

            // Tapping shows a toast and nothing more, so no PDF is produced here.
            Button(
                onClick = {
                    Toast.makeText(context, "Downloading Receipt PDF", Toast.LENGTH_SHORT).show()
                },
                modifier = Modifier
                    .fillMaxWidth()
                    .height(55.dp),
                colors = ButtonDefaults.buttonColors(containerColor = DarkGreen)
            ) { Text("Download Receipt PDF", color = Gold) }

            Spacer(Modifier.height(10.dp))

            // Like the download button, this only shows a toast and does not start a share.
            OutlinedButton(
                onClick = {
                    Toast.makeText(context, "Sharing Receipt", Toast.LENGTH_SHORT).show()
                },
                modifier = Modifier.fillMaxWidth()
            ) { Text("Share Receipt", color = DarkGreen) }

            Spacer(Modifier.height(80.dp))
        }
    }
}

/**
 * Renders one receipt row across the full width, with 12dp below it. An empty value still draws
 * the label and the divider, so blank rows keep their place in the card.
 */
@Composable
fun ReceiptField(label: String, value: String) {

    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(bottom = 12.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {

        Text(
            label,
            color = Color.Gray,
            fontSize = 13.sp
        )

        Spacer(Modifier.height(4.dp))

        Text(
            value,
            color = DarkGreen,
            fontWeight = FontWeight.Bold
        )

        Divider(modifier = Modifier.padding(top = 8.dp))
    }
}
