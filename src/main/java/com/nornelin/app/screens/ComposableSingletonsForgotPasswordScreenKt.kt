package com.nornelin.app.screens

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Email
import androidx.compose.material.icons.filled.Phone
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp

private val Gold = Color(0xFFD4AF37)

// Cached composable lambdas shared by ForgotPasswordScreen, keyed by their group keys.
object `ComposableSingletons$ForgotPasswordScreenKt` {
    /**
     * The number passed to composableLambdaInstance is this lambda's group key and must stay
     * unique within the object. The lambda captures nothing, so one shared instance serves every
     * composition.
     */
    internal val `lambda$1572232896`: @Composable () -> Unit = composableLambdaInstance(1572232896, false) @Composable {
        Text("Member ID / Email")
    } as @Composable () -> Unit

    /**
     * A null contentDescription marks the icon as decorative, so accessibility services skip it
     * and the label text carries the meaning.
     */
    internal val `lambda$380574658`: @Composable () -> Unit = composableLambdaInstance(380574658, false) @Composable {
        Icon(
            imageVector = Icons.Default.Email,
            contentDescription = null,
            tint = Gold
        )
    } as @Composable () -> Unit

    internal val `lambda$_1260787159`: @Composable () -> Unit = composableLambdaInstance(-1260787159, false) @Composable {
        Text("Registered Mobile Number")
    } as @Composable () -> Unit

    internal val `lambda$311914155`: @Composable () -> Unit = composableLambdaInstance(311914155, false) @Composable {
        Icon(
            imageVector = Icons.Default.Phone,
            contentDescription = null,
            tint = Gold
        )
    } as @Composable () -> Unit

    /**
     * The RowScope receiver lets this fill a row-scoped content slot; the scope itself is unused.
     */
    internal val `lambda$_341759190`: @Composable RowScope.() -> Unit = {
        Text(
            "SEND OTP",
            color = Color.White,
            fontSize = 16.sp,
            fontWeight = FontWeight.Bold
        )
    }
}
