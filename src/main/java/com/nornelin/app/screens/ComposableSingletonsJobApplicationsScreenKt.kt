package com.nornelin.app.screens

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

// Cached button contents shared by JobApplicationsScreen.
object ComposableSingletonsJobApplicationsScreenKt {
    /**
     * Each button label is built once and reused. The RowScope receiver matches row-scoped content
     * slots and is unused.
     */
    internal val interviewButtonContent: @Composable RowScope.() -> Unit = {
        Text("Interview")
    }

    internal val selectButtonContent: @Composable RowScope.() -> Unit = {
        Text("Select")
    }

    internal val rejectButtonContent: @Composable RowScope.() -> Unit = {
        Text("Reject")
    }
}
