/*
 * Provides a single back-arrow icon composable, created once and reused. Unlike the login icons,
 * it carries a Back description that screen readers announce.
 */
package com.nornelin.app.screens

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.runtime.Composable

// Shared composable lambda for the back navigation icon.
object ComposableSingletonsLegalDocumentViewer {
    internal val backIcon: @Composable () -> Unit = {
        androidx.compose.material3.Icon(imageVector = Icons.Default.ArrowBack, contentDescription = "Back")
    }
}
