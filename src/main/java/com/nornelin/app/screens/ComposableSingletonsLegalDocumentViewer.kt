package com.nornelin.app.screens

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.runtime.Composable

// Shared composable lambda for the back navigation icon.
object `ComposableSingletons$LegalDocumentViewerKt` {
    /**
     * This icon has a content description, so screen readers announce the back action.
     */
    internal val `lambda$_1173178689`: @Composable () -> Unit = {
        androidx.compose.material3.Icon(imageVector = Icons.Default.ArrowBack, contentDescription = "Back")
    }
}
