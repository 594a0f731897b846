package com.nornelin.app.screens

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable

// Shared composable lambdas for the button and field labels of the jobs screen.
object `ComposableSingletons$JobsScreenKt` {
    /**
     * The RowScope receiver matches Material3 Button content, so this and the other RowScope
     * lambdas can be passed directly as button bodies.
     */
    internal val `lambda$_1346624046`: @Composable RowScope.() -> Unit = {
        androidx.compose.material3.Text(text = "Post Job")
    }
    
    internal val `lambda$2095380692`: @Composable RowScope.() -> Unit = {
        androidx.compose.material3.Text(text = "Applications")
    }
    
    internal val `lambda$_984152757`: @Composable RowScope.() -> Unit = {
        androidx.compose.material3.Text(text = "My Jobs")
    }
    
    /**
     * This lambda has no RowScope receiver, so it fits a text field label or placeholder slot, not
     * button content.
     */
    internal val `lambda$1065621656`: @Composable () -> Unit = {
        androidx.compose.material3.Text(text = "Search Jobs")
    }
    
    internal val `lambda$_535155316`: @Composable RowScope.() -> Unit = {
        androidx.compose.material3.Text(text = "View")
    }
    
    internal val `lambda$_1338736118`: @Composable RowScope.() -> Unit = {
        androidx.compose.material3.Text(text = "Apply")
    }
}
