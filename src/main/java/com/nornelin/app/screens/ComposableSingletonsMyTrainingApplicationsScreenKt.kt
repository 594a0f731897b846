package com.nornelin.app.screens

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Search
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color

object `ComposableSingletons$MyTrainingApplicationsScreenKt` {
    // Search field label
    internal val `lambda$-205999368`: @Composable () -> Unit = {
        Text("Search Program")
    }

    // Search field leading icon
    internal val `lambda$1340084534`: @Composable () -> Unit = {
        Icon(Icons.Default.Search, null)
    }

    /**
     * White text assumes a dark background behind it; on a light one the label would not show.
     */
    internal val `lambda$-973090213`: @Composable RowScope.() -> Unit = {
        Text("VIEW DETAILS", color = Color.White)
    }
}
