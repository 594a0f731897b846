package com.nornelin.app.screens

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.internal.composableLambdaInstance

// Cached composable lambdas shared by JobDetailsScreen, keyed by their group keys.
object `ComposableSingletons$JobDetailsScreenKt` {
    /**
     * These two labels have distinct keys, so switching between them replaces the whole group
     * instead of editing text in place.
     */
    internal val `lambda$291711564`: @Composable RowScope.() -> Unit = {
        Text("APPLIED ✓")
    }

    internal val `lambda$1851647893`: @Composable RowScope.() -> Unit = {
        Text("APPLY NOW")
    }

    /**
     * Title and message take no receiver, unlike the RowScope labels, so they fit plain composable
     * slots.
     */
    internal val `lambda$_274550521`: @Composable () -> Unit = composableLambdaInstance(-274550521, false) @Composable {
        Text("Apply for Job")
    } as @Composable () -> Unit

    internal val `lambda$_392187290`: @Composable () -> Unit = composableLambdaInstance(-392187290, false) @Composable {
        Text("Are you sure you want to apply for this job?")
    } as @Composable () -> Unit

    /**
     * Each key must stay distinct from every other lambda in this object.
     */
    internal val `lambda$901073307`: @Composable RowScope.() -> Unit = {
        Text("Apply")
    }

    internal val `lambda$_1942181865`: @Composable RowScope.() -> Unit = {
        Text("Cancel")
    }
}
