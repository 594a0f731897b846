package com.nornelin.app.screens

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.internal.composableLambdaInstance

// Shared composable lambdas used by FamilyMemberViewScreen.
internal object `ComposableSingletons$FamilyMemberViewScreenKt` {
    /**
     * TopAppBar is an experimental Material3 API and requires this opt-in.
     */
    @OptIn(ExperimentalMaterial3Api::class)
    internal val `lambda$2070615030` = composableLambdaInstance(
        2070615030,
        false,
        @Composable {
            // The title lambda is declared below but is read only at composition, after the object
            // has initialized, so declaration order does not matter here.
            TopAppBar(
                title = `ComposableSingletons$FamilyMemberViewScreenKt`.`lambda$_914446406`
            )
        }
    ) as @Composable () -> Unit

    internal val `lambda$_914446406` = composableLambdaInstance(
        -914446406,
        false,
        @Composable {
            Text("Family Member")
        }
    ) as @Composable () -> Unit

    internal val `lambda$743285648`: @Composable RowScope.() -> Unit = {
        Text("Back To Family Members")
    }
}
