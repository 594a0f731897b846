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

/**
 * Each member is a fixed composable built once and shared, so it holds no state and takes nothing
 * from the screen that uses it. Any text or colour change here shows on every screen that refers
 * to it.
 */
object `ComposableSingletons$MyMasjidListingsScreenKt` {
    // Top bar title
    internal val `lambda$2018045244`: @Composable () -> Unit = {
        Text("My Masjid Listings", color = Color.White, fontWeight = FontWeight.Bold)
    }

    // Top bar navigation icon
    internal val `lambda$70174619`: @Composable () -> Unit = {
        Icon(Icons.Default.ArrowBack, "Back", tint = Color.White)
    }

    // Floating action button icon
    internal val `lambda$734502099`: @Composable () -> Unit = {
        Icon(Icons.Default.Add, "Add New Listing")
    }

    /**
     * Typed on RowScope so it can fill the content slot of a row-based composable; it places a
     * single bold label only.
     */
    internal val `lambda$-344025923`: @Composable RowScope.() -> Unit = {
        Text("List Your Masjid", fontWeight = FontWeight.Bold)
    }

    internal val `lambda$1538192961`: @Composable RowScope.() -> Unit = {
        Text("View Details", fontSize = 14.sp, fontWeight = FontWeight.Bold)
    }
}
