/*
 * Stores the fixed labels, leading icons and send-button text of a password-recovery form as
 * object properties, so each lambda is created once and the same instance is returned on every
 * read.
 */
package com.nornelin.app.screens

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Email
import androidx.compose.material.icons.filled.Phone
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp

/**
 * File-private tint shared by both icons so they always match; changing it recolours both.
 */
private val Gold = Color(0xFFD4AF37)

// Cached composable lambdas shared by ForgotPasswordScreen.
object ComposableSingletonsForgotPasswordScreenKt {
    /**
     * The lambda captures nothing, so one shared instance serves every composition.
     */
    internal val memberIdLabel: @Composable () -> Unit = {
        Text("Member ID / Email")
    }

    // A null contentDescription marks the icon as decorative, so accessibility services skip it
    // and rely on the label text instead.
    internal val memberIdIcon: @Composable () -> Unit = {
        Icon(
            imageVector = Icons.Default.Email,
            contentDescription = null,
            tint = Gold
        )
    }

    internal val mobileLabel: @Composable () -> Unit = {
        Text("Registered Mobile Number")
    }

    internal val mobileIcon: @Composable () -> Unit = {
        Icon(
            imageVector = Icons.Default.Phone,
            contentDescription = null,
            tint = Gold
        )
    }

    // The RowScope receiver fits row-scoped content slots such as a Material3 Button's; the
    // receiver itself goes unused.
    internal val sendOtpButtonContent: @Composable RowScope.() -> Unit = {
        Text(
            "SEND OTP",
            color = Color.White,
            fontSize = 16.sp,
            fontWeight = FontWeight.Bold
        )
    }
}
