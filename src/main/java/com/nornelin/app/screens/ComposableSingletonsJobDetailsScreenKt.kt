/*
 * Holds the fixed button and dialog texts for applying to a job, each stored once as an object
 * property so every read returns the same lambda.
 */
package com.nornelin.app.screens

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

// Cached composable lambdas shared by JobDetailsScreen.
object ComposableSingletonsJobDetailsScreenKt {
    /**
     * Text for the already-applied state; applyNowButtonContent is its counterpart.
     */
    internal val appliedButtonContent: @Composable RowScope.() -> Unit = {
        Text("APPLIED ✓")
    }

    internal val applyNowButtonContent: @Composable RowScope.() -> Unit = {
        Text("APPLY NOW")
    }

    /**
     * Without a RowScope receiver, this and applyDialogText suit plain composable slots like a
     * dialog's title and body.
     */
    internal val applyDialogTitle: @Composable () -> Unit = {
        Text("Apply for Job")
    }

    internal val applyDialogText: @Composable () -> Unit = {
        Text("Are you sure you want to apply for this job?")
    }

    internal val confirmApplyButtonContent: @Composable RowScope.() -> Unit = {
        Text("Apply")
    }

    internal val cancelButtonContent: @Composable RowScope.() -> Unit = {
        Text("Cancel")
    }
}
