/*
 * Collects the member id and mobile number for the first step of a password reset. It passes both
 * values, trimmed, to onNextClick and sends nothing itself, so the caller decides what request
 * follows. The back arrow calls onBackClick. The screen has no Scaffold or bottom bar.
 */
package com.nornelin.app.screens

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

/**
 * Private to this file, so changing it recolours only this screen.
 */
private val Gold = Color(0xFFD4AF37)
private val DarkGreen = Color(0xFF0B5D2A)

/**
 * Asks for the member id (or e-mail) and the registered mobile; its labels, icons and SEND OTP
 * text are the shared lambdas of ComposableSingletonsForgotPasswordScreenKt.
 */
@Composable
fun ForgotPasswordScreen(onNextClick: (String, String) -> Unit, onBackClick: () -> Unit) {
    // Kept with remember, so the values survive recomposition but not recreation of the activity.
    var userId by remember { mutableStateOf("") }
    var mobile by remember { mutableStateOf("") }

    // Unlike the login screen, this Column does not scroll.
    Column(modifier = Modifier.fillMaxSize().padding(24.dp)) {
        // Calls onBackClick directly and leaves navigation to the caller.
        IconButton(onClick = onBackClick) {
            Icon(Icons.AutoMirrored.Filled.ArrowBack, contentDescription = "Back", tint = DarkGreen)
        }
        Text("Forgot Password", fontSize = 24.sp, color = DarkGreen, fontWeight = FontWeight.Bold)
        Text("We will send an OTP to your registered mobile number", color = Gold)
        Spacer(Modifier.height(24.dp))
        OutlinedTextField(
            value = userId,
            onValueChange = { userId = it },
            label = ComposableSingletonsForgotPasswordScreenKt.memberIdLabel,
            leadingIcon = ComposableSingletonsForgotPasswordScreenKt.memberIdIcon,
            singleLine = true,
            modifier = Modifier.fillMaxWidth()
        )
        Spacer(Modifier.height(12.dp))
        OutlinedTextField(
            value = mobile,
            onValueChange = { mobile = it },
            label = ComposableSingletonsForgotPasswordScreenKt.mobileLabel,
            leadingIcon = ComposableSingletonsForgotPasswordScreenKt.mobileIcon,
            singleLine = true,
            modifier = Modifier.fillMaxWidth()
        )
        Spacer(Modifier.height(24.dp))
        // Both values are trimmed, but empty ones are passed on without any check here.
        Button(
            onClick = { onNextClick(userId.trim(), mobile.trim()) },
            colors = ButtonDefaults.buttonColors(containerColor = DarkGreen),
            modifier = Modifier.fillMaxWidth().height(50.dp),
            content = ComposableSingletonsForgotPasswordScreenKt.sendOtpButtonContent
        )
    }
}
