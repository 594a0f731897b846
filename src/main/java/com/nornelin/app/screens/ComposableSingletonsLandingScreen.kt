/*
 * Supplies the login form's label, icon and button composables, each created once when the object
 * loads and reused unchanged. Both icons share the Gold tint.
 */
package com.nornelin.app.screens

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Lock
import androidx.compose.material.icons.filled.Person
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp

/**
 * File-private, so only the lambdas in this file use this tint. The leading FF in the ARGB value
 * makes it fully opaque.
 */
private val Gold = Color(0xFFD4AF37)

// Shared composable lambdas for the login form labels, icons and button text.
object ComposableSingletonsLandingScreen {
    internal val memberIdLabel: @Composable () -> Unit = {
        androidx.compose.material3.Text(text = "Member ID / Email / Mobile")
    }
    
    /**
     * A null content description marks the icon as decorative, so screen readers skip it.
     */
    internal val memberIdIcon: @Composable () -> Unit = {
        androidx.compose.material3.Icon(imageVector = Icons.Filled.Person, contentDescription = null, tint = Gold)
    }
    
    internal val passwordLabel: @Composable () -> Unit = {
        androidx.compose.material3.Text(text = "Password")
    }
    
    // Decorative like the member ID icon, so the Password label alone describes the field.
    internal val passwordIcon: @Composable () -> Unit = {
        androidx.compose.material3.Icon(imageVector = Icons.Filled.Lock, contentDescription = null, tint = Gold)
    }
    
    // Sets its own white color, 18 sp size and bold weight, so the text does not take the button's
    // default content color or style.
    internal val loginButtonContent: @Composable RowScope.() -> Unit = {
        androidx.compose.material3.Text(text = "LOGIN", color = Color.White, fontSize = 18.sp, fontWeight = FontWeight.Bold)
    }
}
