/*
 * Provides the back icon and body content for the PDF viewer screen as singleton composable
 * lambdas. The body lambda applies the scaffold's PaddingValues to a Box that fills the screen, so
 * the area stays empty but still sits clear of any space the padding reserves.
 */
package com.nornelin.app.screens

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

object ComposableSingletonsPdfViewerScreenKt {
    internal val backIcon: @Composable () -> Unit = {
        Icon(Icons.Default.ArrowBack, null)
    }

    // Empty placeholder content filling the scaffold body
    internal val emptyContent: @Composable (PaddingValues) -> Unit = { padding ->
        Box(Modifier.fillMaxSize().padding(padding))
    }
}
