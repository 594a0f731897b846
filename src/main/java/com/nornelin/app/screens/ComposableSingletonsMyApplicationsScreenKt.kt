package com.nornelin.app.screens

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

/** Bottom nav bar and button contents of the My Applications screen. */
object ComposableSingletonsMyApplicationsScreenKt {
    /**
     * "Jobs" is passed as the selected item of the bar.
     */
    val jobsNavBarContent: @Composable () -> Unit = { BottomNavigationBar(selectedTab = "Jobs") }

    /**
     * The RowScope receiver fits a Button content slot.
     */
    val viewJobContent: @Composable RowScope.() -> Unit = {
        // Button content only; the onClick is set by the caller
        Text("View Job")
    }

    val reminderContent: @Composable RowScope.() -> Unit = {
        // Button content only; the onClick is set by the caller
        Text("Reminder")
    }
}
