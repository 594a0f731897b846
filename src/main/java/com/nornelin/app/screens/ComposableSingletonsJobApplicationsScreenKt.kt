package com.nornelin.app.screens

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

// Cached button contents shared by JobApplicationsScreen, keyed by their group keys.
object `ComposableSingletons$JobApplicationsScreenKt` {
    /**
     * Each button label is built once and reused. The RowScope receiver matches row-scoped content
     * slots and is unused. A negative key shows up as a leading underscore in the property name.
     */
    internal val `lambda$_1538283739`: @Composable RowScope.() -> Unit = {
        Text("Interview")
    }

    internal val `lambda$_283052509`: @Composable RowScope.() -> Unit = {
        Text("Select")
    }

    internal val `lambda$1467929626`: @Composable RowScope.() -> Unit = {
        Text("Reject")
    }
}
