/*
 * Holds the fixed label, icon and button text for the training applications screen's search field
 * and detail buttons. Each is created once as a field of a singleton object.
 */
package com.nornelin.app.screens

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Search
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color

object ComposableSingletonsMyTrainingApplicationsScreenKt {
    // Search field label
    internal val searchLabel: @Composable () -> Unit = {
        Text("Search Program")
    }

    // Search field leading icon
    internal val searchIcon: @Composable () -> Unit = {
        Icon(Icons.Default.Search, null)
    }

    /**
     * Colors the text white explicitly instead of using the content color the button supplies.
     */
    internal val viewDetailsButtonContent: @Composable RowScope.() -> Unit = {
        Text("VIEW DETAILS", color = Color.White)
    }
}
