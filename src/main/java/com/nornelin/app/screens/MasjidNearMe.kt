/*
 * Wraps the masjid search content in a scaffold with the Masjid tab marked in the bottom bar. A
 * dark-green floating button navigates to Screen.MasjidListing.route.
 */
package com.nornelin.app.screens

import androidx.compose.material3.FloatingActionButton
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.navigation.NavController
import com.nornelin.app.navigation.Screen

private val DarkGreen = Color(0xFF0B5D2A)

/** The web masjid search page, with a button to list a new masjid. */
@Composable
fun MasjidNearMe(navController: NavController) {
    // The body is a prebuilt composable lambda passed as content, so this function only supplies
    // the surrounding bar and button.
    Scaffold(
        floatingActionButton = {
            FloatingActionButton(
                onClick = { navController.navigate(Screen.MasjidListing.route) },
                containerColor = DarkGreen,
                content = ComposableSingletonsMasjidNearMeKt.addMasjidIconContent
            )
        },
        bottomBar = { BottomNavigationBar(navController, "Masjid") },
        content = ComposableSingletonsMasjidNearMeKt.masjidSearchContent
    )
}
