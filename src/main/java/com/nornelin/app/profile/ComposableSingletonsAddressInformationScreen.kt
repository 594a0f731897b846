/*
 * Keeps a title lambda, a top app bar that reuses it and a row-scoped button label as values on
 * one object, so each is built once and shared by every caller.
 */
package com.nornelin.app.profile

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color

/**
 * Shared composable lambdas used by the address information screen.
 */
internal object ComposableSingletonsAddressInformationScreen{

    val screenTitle: @Composable () -> Unit = {
        Text("Screen Title")
    }

    /**
     * screenTitle is read only when this bar composes, not while the object initialises, so
     * declaration order does not matter here. The container takes the theme's primary colour and
     * the title text is white.
     */
    val topAppBar: @Composable () -> Unit = {
        TopAppBar(
                title = screenTitle,
                colors = TopAppBarDefaults.topAppBarColors(
                        containerColor = MaterialTheme.colorScheme.primary,
                        titleContentColor = Color.White
                )
        )
    }

    val saveButtonContent: @Composable (RowScope.() -> Unit) = {
        Text("SAVE & CONTINUE")
    }

}
