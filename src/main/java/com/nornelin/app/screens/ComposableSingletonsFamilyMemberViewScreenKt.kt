/*
 * Keeps the view screen's top bar, its title and the back-button label as lambdas built once. The
 * top bar reads the title field when it is composed.
 */
package com.nornelin.app.screens

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable

// Shared composable lambdas used by FamilyMemberViewScreen.
internal object ComposableSingletonsFamilyMemberViewScreenKt {
    /**
     * The opt-in is needed because TopAppBar is experimental in Material 3.
     */
    @OptIn(ExperimentalMaterial3Api::class)
    internal val topAppBar: @Composable () -> Unit = {
        TopAppBar(
            title = ComposableSingletonsFamilyMemberViewScreenKt.screenTitle
        )
    }

    internal val screenTitle: @Composable () -> Unit = {
        Text("Family Member")
    }

    internal val backButtonContent: @Composable RowScope.() -> Unit = {
        Text("Back To Family Members")
    }
}
