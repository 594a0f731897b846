/*
 * Draws a full-width white bottom bar with four navigation tabs followed by a logout item. Each
 * tab navigates to its route and pops back to the graph's start destination, saving state. The
 * logout item clears the session through SessionManager, then replaces the whole back stack with
 * the landing screen. With a null controller, every click does nothing.
 */
package com.nornelin.app.screens

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.AccountCircle
import androidx.compose.material.icons.filled.ExitToApp
import androidx.compose.material.icons.filled.Home
import androidx.compose.material.icons.filled.Mosque
import androidx.compose.material.icons.filled.Work
import androidx.compose.material3.Icon
import androidx.compose.material3.NavigationBar
import androidx.compose.material3.NavigationBarItem
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.navigation.NavController
import androidx.navigation.NavGraph.Companion.findStartDestination
import com.nornelin.app.navigation.Screen
import com.nornelin.app.utils.SessionManager

@Composable
fun BottomNavigationBar(controller: NavController?=null, selectedTab: String) {
    NavigationBar (
        modifier = Modifier.fillMaxWidth(),
        containerColor = Color.White
    ) {
        val tabs = listOf(
            Triple("Home", Icons.Default.Home, Screen.Dashboard.route),
            Triple("Masjid", Icons.Default.Mosque, Screen.MasjidNearMe.route),
            Triple("Jobs", Icons.Default.Work, Screen.Jobs.route),
            Triple("Profile", Icons.Default.AccountCircle, Screen.Profile.route)
        )


        // A tab is highlighted when selectedTab equals its label, not its route, so callers must
        // pass "Jobs" rather than the Jobs route.
        tabs.forEach { (label, icon, route) ->
            NavigationBarItem(
                selected = selectedTab == label,
                onClick = {
                    controller?.navigate(route){
                        // Popping to the start destination keeps the back stack from growing as
                        // the user switches tabs, while saving each popped tab's state.
                        popUpTo(controller.graph.findStartDestination().id){ saveState = true }
                        // Tapping the current tab again reuses the existing entry instead of
                        // stacking a duplicate, and restoreState brings back what was saved.
                        launchSingleTop = true
                        restoreState = true
                    }
            },
            icon = { Icon(imageVector = icon, contentDescription = label) },
            label = { Text(label) }
            )
        }

      // This item is never shown as selected; clicking it ends the session.
      NavigationBarItem(
          selected = false,
          onClick = {
              controller?.let { nav ->
                  val context = nav.context
                  // Clear session
                  SessionManager(context).logout()

                  // Navigate to Landing and clear all backstack
                  nav.navigate(Screen.Landing.route) {
                      // Popping up to id 0 inclusively clears every entry, so Back cannot return
                      // to logged-in screens.
                      popUpTo(0) { inclusive = true }
                      launchSingleTop = true
                  }
              }
          },
          icon = { Icon(imageVector = Icons.Default.ExitToApp, contentDescription = "Logout") },
          label = { Text("Logout") }
      )
    }
}
