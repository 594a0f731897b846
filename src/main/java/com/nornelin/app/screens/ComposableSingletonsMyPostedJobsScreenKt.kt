/*
 * Supplies constant button content and an icon for the posted jobs screen as lambdas kept in a
 * singleton object. They take no input and read no state, so each draws the same thing whenever it
 * is invoked.
 */
package com.nornelin.app.screens

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.width
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Delete
import androidx.compose.material.icons.filled.Edit
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

object ComposableSingletonsMyPostedJobsScreenKt {
    internal val applicationsButtonContent: @Composable RowScope.() -> Unit = {
        Text("Applications")
    }

    /**
     * The icon has a null description because the Edit text next to it already labels the button,
     * and the 4 dp spacer keeps the two apart within the row.
     */
    internal val editButtonContent: @Composable RowScope.() -> Unit = {
        Icon(Icons.Default.Edit, null)
        Spacer(Modifier.width(4.dp))
        Text("Edit")
    }

    /**
     * Unlike the edit icon, this one carries a description because no text goes with it.
     */
    internal val deleteJobIcon: @Composable () -> Unit = {
        Icon(Icons.Default.Delete, "Delete Job", tint = Color.Red)
    }
}
