/*
 * Holds fixed text composables for the jobs screen. Each is built once when the object first
 * loads, and the same lambda instance is reused wherever it is passed.
 */
package com.nornelin.app.screens

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable

// Shared composable lambdas for the button and field labels of the jobs screen.
object ComposableSingletonsJobsScreen {
    /**
     * The RowScope receiver matches the content slot of Material 3 buttons, so these values can be
     * passed straight to a Button.
     */
    internal val postJobButtonContent: @Composable RowScope.() -> Unit = {
        androidx.compose.material3.Text(text = "Post Job")
    }
    
    internal val applicationsButtonContent: @Composable RowScope.() -> Unit = {
        androidx.compose.material3.Text(text = "Applications")
    }
    
    internal val myJobsButtonContent: @Composable RowScope.() -> Unit = {
        androidx.compose.material3.Text(text = "My Jobs")
    }
    
    /**
     * Has no receiver, which fits a text field label slot rather than a button.
     */
    internal val searchJobsLabel: @Composable () -> Unit = {
        androidx.compose.material3.Text(text = "Search Jobs")
    }
    
    internal val viewButtonContent: @Composable RowScope.() -> Unit = {
        androidx.compose.material3.Text(text = "View")
    }
    
    internal val applyButtonContent: @Composable RowScope.() -> Unit = {
        androidx.compose.material3.Text(text = "Apply")
    }
}
