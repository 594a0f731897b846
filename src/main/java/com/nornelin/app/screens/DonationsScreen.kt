/*
 * Builds the donation hub as a scrollable column with a heading, a tagline and five option cards.
 * Each card comes from a (title, subtitle, icon) Triple paired with a navigation route, and
 * tapping it sends the shared NavController to that route. Four routes come from Screen, while the
 * first is the literal "donation_details/masjid", which must match a registered destination or
 * navigate throws.
 */
package com.nornelin.app.screens

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Campaign
import androidx.compose.material.icons.filled.Favorite
import androidx.compose.material.icons.filled.Groups
import androidx.compose.material.icons.filled.History
import androidx.compose.material.icons.filled.VolunteerActivism
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.navigation.NavController
import com.nornelin.app.navigation.Screen

/**
 * Private to this file, so every screen file keeps its own copy of the colour, and changing it
 * here recolours only this screen.
 */
private val Gold = Color(0xFFD4AF37)
private val DarkGreen = Color(0xFF0B5D2A)

/**
 * The donation hub the dashboard opens: one card for each donation screen.
 */
@Composable
fun DonationsScreen(navController: NavController) {

    // The bottom bar marks "Home" as the selected tab. In the Column below, the Scaffold padding
    // goes first so content stays clear of the bar, and the 16.dp padding comes after
    // verticalScroll so that inset scrolls with the content.
    Scaffold(
        bottomBar = { BottomNavigationBar(navController, "Home") }
    ) { padding ->

        Column(
            modifier = Modifier
                .fillMaxSize()
                .padding(padding)
                .verticalScroll(rememberScrollState())
                .padding(16.dp)
        ) {

            Text("Donations", color = DarkGreen, fontSize = 28.sp, fontWeight = FontWeight.Bold)

            Text("Support Your Masjid & Community", color = Gold)

            Spacer(Modifier.height(20.dp))

            // Each entry is a Triple paired with its route by `to`, and forEach destructures it as
            // (card, route), so card.first, second and third are the title, subtitle and icon.
            // Every card passes the same false flag to DonationOptionCard.
            listOf(
                Triple("Donate to Masjid / Community", "Donate to your Masjid, another Masjid or the Community Welfare Fund.", Icons.Default.VolunteerActivism) to "donation_details/masjid",
                Triple("Donate Now", "Give to an ongoing appeal.", Icons.Default.Favorite) to Screen.DonateNow.route,
                Triple("My Donations", "Your donation history and receipts.", Icons.Default.History) to Screen.MyDonations.route,
                Triple("Create Campaign", "Start a fundraising campaign.", Icons.Default.Campaign) to Screen.CreateCampaign.route,
                Triple("Campaign Donors", "See who donated to your campaign.", Icons.Default.Groups) to Screen.CampaignDonors.route
            ).forEach { (card, route) ->

                DonationOptionCard(card.first, card.second, card.third, false) {
                    // Each tap pushes the route onto the back stack, so the system back returns to
                    // this hub.
                    navController.navigate(route)
                }

                // Follows every card, the last one included, so the list ends with 12.dp of
                // trailing space.
                Spacer(Modifier.height(12.dp))
            }
        }
    }
}
