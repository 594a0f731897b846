/*
 * Holds the fixed pieces of the masjid listings screen: the top bar title, the back icon, the
 * floating button icon and two button labels. Each is a composable lambda stored once as a field
 * of a singleton object, so every read returns the same instance. None takes input or reads state.
 */
package com.nornelin.app.screens

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Add
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp

object ComposableSingletonsMyMasjidListingsScreenKt {
    // Top bar title
    internal val screenTitle: @Composable () -> Unit = {
        Text("My Masjid Listings", color = Color.White, fontWeight = FontWeight.Bold)
    }

    // Top bar navigation icon
    internal val backIcon: @Composable () -> Unit = {
        Icon(Icons.Default.ArrowBack, "Back", tint = Color.White)
    }

    // Floating action button icon
    internal val addListingIcon: @Composable () -> Unit = {
        Icon(Icons.Default.Add, "Add New Listing")
    }

    /**
     * The RowScope receiver matches the content slot of a Material3 button, so this lambda can be
     * passed straight in as button content.
     */
    internal val listYourMasjidButtonContent: @Composable RowScope.() -> Unit = {
        Text("List Your Masjid", fontWeight = FontWeight.Bold)
    }

    /**
     * Sets 14 sp explicitly, while the other texts here keep the size of the style they inherit.
     */
    internal val viewDetailsButtonContent: @Composable RowScope.() -> Unit = {
        Text("View Details", fontSize = 14.sp, fontWeight = FontWeight.Bold)
    }
}
