/*
 * Shows a fixed set of three CampaignDonor rows as cards under a total worked out from their
 * amounts. Nothing is loaded or remembered: the list is rebuilt on each recomposition. Every donor
 * counts toward the total whatever its payment status.
 */
package com.nornelin.app.screens

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

private val Gold = Color(0xFFD4AF37)
private val DarkGreen = Color(0xFF0B5D2A)

/**
 * The donors of a campaign as cards, with the campaign's total. The rows are held here.
 */
@Composable
fun CampaignDonorsScreen() {

    // Not wrapped in remember, so the three rows are built again on every recomposition.
    val donors =
        listOf(
            CampaignDonor(1, "Rayyan Mohammed", "One Time", 5000.0, "06-May-2026", "Success", "RCPT-2001"),
            CampaignDonor(2, "Ahmed Khan", "Monthly", 1000.0, "04-May-2026", "Success", "RCPT-2002"),
            CampaignDonor(3, "Anonymous", "One Time", 2500.0, "01-May-2026", "Pending", "RCPT-2003")
        )

    Scaffold(
        bottomBar = { BottomNavigationBar(selectedTab = "Home") }
    ) { padding ->

        Column(
            modifier = Modifier
                .fillMaxSize()
                .padding(padding)
                .padding(16.dp)
        ) {

            Text("Campaign Donors", fontSize = 28.sp, fontWeight = FontWeight.Bold, color = DarkGreen)

            // Sums the Double amounts of all rows, pending included: 5000.0 + 1000.0 + 2500.0 =
            // 8500.0. It prints through Double's toString as "₹8500.0", with no grouping or
            // currency format.
            Text("Total Raised : ₹${donors.sumOf { it.amount }}", color = Gold)

            Spacer(Modifier.height(16.dp))

            // The outer Column does not scroll, so the LazyColumn takes the remaining height and
            // scrolls its own cards.
            LazyColumn {
                // No key is given, so rows are identified by their position in the list.
                items(donors) { donor ->

                    Card(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(bottom = 12.dp),
                        elevation = CardDefaults.cardElevation(defaultElevation = 4.dp)
                    ) {

                        Column(modifier = Modifier.padding(16.dp)) {

                            Text(donor.donorName, fontSize = 20.sp, fontWeight = FontWeight.Bold, color = DarkGreen)

                            Spacer(Modifier.height(6.dp))

                            Text("Type : ${donor.donationType}")
                            // The Double prints as is, for example "₹5000.0".
                            Text("Amount : ₹${donor.amount}")
                            Text("Date : ${donor.donationDate}")
                            Text("Receipt No : ${donor.receiptNumber}")
                            Text("Status : ${donor.paymentStatus}", fontWeight = FontWeight.Bold)
                        }
                    }
                }
            }
        }
    }
}
