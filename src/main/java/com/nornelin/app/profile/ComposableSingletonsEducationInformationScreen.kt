/*
 * Provides a "Profile Setup" title, a top app bar built from it and a row-scoped button label,
 * each held as one shared lambda instance.
 */
package com.nornelin.app.profile

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable

/**
 * Shared composable lambdas used by the education information screen.
 */
internal object ComposableSingletonsEducationInformationScreen{

    val screenTitle: @Composable () -> Unit = {
        Text(
                "Profile Setup"
        )
    }

    /**
     * No colors argument is passed, so the bar uses the default Material 3 top app bar colours.
     */
    val topAppBar: @Composable () -> Unit = {
        TopAppBar(title = screenTitle)
    }

    val saveButtonContent: @Composable (RowScope.() -> Unit) = {
        Text("SAVE & CONTINUE")
    }

}
