/*
 * Shows three fixed appeals as cards, each with its raised-versus-goal text, a progress bar and a
 * Donate button. Each appeal is a Triple destructured as title, goal and raised, so the order of
 * the two numbers in each Triple decides which is the goal and which is the amount raised.
 */
package com.nornelin.app.screens

import android.widget.Toast
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Card
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

private val Gold = Color(0xFFD4AF37)
private val DarkGreen = Color(0xFF0B5D2A)

/**
 * Ongoing appeals with their goal and amount raised. The appeals are held here.
 */
@Composable
fun DonateNowScreen() {

    val context = LocalContext.current

    // Each Triple is (title, goal, raised), with both amounts as Int rupees.
    val appeals =
        listOf(
            Triple("Masjid Construction Fund", 500000, 320000),
            Triple("Ramadan Food Kits", 150000, 90000),
            Triple("Orphan Education Support", 200000, 45000)
        )

    Scaffold(
        bottomBar = { BottomNavigationBar(selectedTab = "Home") }
    ) { padding ->

        Column(
            modifier = Modifier
                .fillMaxSize()
                .padding(padding)
                .verticalScroll(rememberScrollState())
                .padding(16.dp)
        ) {

            Text("Donate Now", fontSize = 28.sp, fontWeight = FontWeight.Bold, color = DarkGreen)

            Text("Ongoing Appeals", color = Gold)

            Spacer(Modifier.height(16.dp))

            // Destructuring follows component order; swapping the two Ints in a Triple would
            // report the goal as the raised amount.
            appeals.forEach { (title, goal, raised) ->

                Card(modifier = Modifier.fillMaxWidth().padding(bottom = 12.dp)) {

                    Column(modifier = Modifier.padding(16.dp)) {

                        Text(title, fontSize = 20.sp, fontWeight = FontWeight.Bold, color = DarkGreen)
                        // The Ints print without grouping, for example "Raised ₹320000 of
                        // ₹500000".
                        Text("Raised ₹$raised of ₹$goal")

                        Spacer(Modifier.height(8.dp))

                        LinearProgressIndicator(
                            progress = { raised.toFloat() / goal },
                            modifier = Modifier.fillMaxWidth(),
                            color = DarkGreen
                        )

                        Spacer(Modifier.height(12.dp))

                        // Only shows a toast, like the receipt screen's buttons.
                        Button(
                            onClick = { Toast.makeText(context, "Donate to $title", Toast.LENGTH_SHORT).show() },
                            colors = ButtonDefaults.buttonColors(containerColor = DarkGreen)
                        ) { Text("Donate", color = Gold) }
                    }
                }
            }
        }
    }
}
