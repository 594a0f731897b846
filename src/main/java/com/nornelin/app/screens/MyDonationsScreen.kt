/*
 * Shows a donation history of three rows built inside the screen function, in a scaffold with the
 * Home tab marked. Each row goes to DonationHistoryCard, which colours its status and, when its
 * button is tapped, shows a toast naming the receipt number. Nothing is fetched or downloaded in
 * this code.
 */
package com.nornelin.app.screens

import android.widget.Toast
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.navigation.NavController

private val Gold = Color(0xFFD4AF37)
private val DarkGreen = Color(0xFF0B5D2A)

/**
 * The member's donations as cards, each with its receipt button. The rows are held here.
 */
@Composable
fun MyDonationsScreen(navController: NavController) {

    // Not remembered, so the list is rebuilt on every recomposition. Its values are fixed, so the
    // screen looks the same each time.
    val donations =
        listOf(
            DonationHistory(1, "Masjid Subscription", "₹500", "05-May-2026", "RCPT-1001", "Success"),
            DonationHistory(2, "Education Support", "₹1000", "18-Apr-2026", "RCPT-0987", "Success"),
            DonationHistory(3, "Emergency Relief", "₹250", "02-Apr-2026", "RCPT-0954", "Pending")
        )

    Scaffold(
        bottomBar = { BottomNavigationBar(navController, "Home") }
    ) { padding ->

        Column(
            modifier = Modifier
                .fillMaxSize()
                .padding(padding)
                .padding(16.dp)
        ) {

            Text("My Donations", fontSize = 28.sp, fontWeight = FontWeight.Bold, color = DarkGreen)

            Text("Your Donation History", color = Gold)

            Spacer(Modifier.height(16.dp))

            // A lazy list inside the Column below the headings. Only the list scrolls, and the
            // headings stay in place.
            LazyColumn {
                items(donations) { donation -> DonationHistoryCard(donation) }
            }
        }
    }
}

/**
 * One donation's details and status, with a button for its receipt.
 */
@Composable
fun DonationHistoryCard(donation: DonationHistory) {

    // Used only for the receipt toast.
    val context = LocalContext.current

    Card(
        modifier = Modifier
            .fillMaxWidth()
            .padding(bottom = 12.dp),
        elevation = CardDefaults.cardElevation(defaultElevation = 4.dp)
    ) {

        Column(modifier = Modifier.padding(16.dp)) {

            Text(donation.donationType, fontSize = 20.sp, fontWeight = FontWeight.Bold, color = DarkGreen)

            Spacer(Modifier.height(6.dp))

            Text("Amount : ${donation.amount}")
            Text("Date : ${donation.donationDate}")
            Text("Receipt No : ${donation.receiptNo}")

            // Green only for the exact string "Success". Any other value, such as "Pending" or a
            // different letter case, is shown in gold.
            Text(
                "Status : ${donation.paymentStatus}",
                color = if (donation.paymentStatus == "Success") Color(0xFF2E7D32) else Gold,
                fontWeight = FontWeight.Bold
            )

            Spacer(Modifier.height(12.dp))

            // The tap only shows a short toast with the receipt number, for example "Downloading
            // Receipt RCPT-1001" for the first row.
            Button(
                onClick = {
                    Toast.makeText(context, "Downloading Receipt ${donation.receiptNo}", Toast.LENGTH_SHORT).show()
                },
                colors = ButtonDefaults.buttonColors(containerColor = DarkGreen),
                content = ComposableSingletonsMyDonationsScreenKt.downloadReceiptContent
            )
        }
    }
}
