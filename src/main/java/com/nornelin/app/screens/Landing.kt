/*
 * Shows the login form to a member without a session. It holds the member id and password in local
 * state and reports them through onLoginClick. It does no network or session work itself, and
 * register, forgot-password and masjid listing are plain callbacks, so the caller owns all
 * navigation and sign-in.
 */
package com.nornelin.app.screens

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.PasswordVisualTransformation
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.nornelin.app.R

/**
 * Private to this file, so changing it recolours only this screen.
 */
private val Gold = Color(0xFFD4AF37)
private val DarkGreen = Color(0xFF0B5D2A)

/**
 * The login screen a member sees without a session. Its field labels, icons and LOGIN text are the
 * shared lambdas of ComposableSingletonsLandingScreen.
 */
@Composable
fun LandingScreen(
    onLoginClick: (String, String) -> Unit,
    onRegisterClick: () -> Unit,
    onMasjidListingClick: () -> Unit,
    onForgotPasswordClick: () -> Unit
) {
    // Both values live only in remembered composition state and are cleared when the screen leaves
    // composition.
    var userId by remember { mutableStateOf("") }
    var password by remember { mutableStateOf("") }

    // verticalScroll comes before the padding, so the 24.dp inset scrolls with the content, and
    // the Column centres its children horizontally.
    Column(
        modifier = Modifier.fillMaxSize().verticalScroll(rememberScrollState()).padding(24.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
        verticalArrangement = Arrangement.Center
    ) {
        // contentDescription is null, so accessibility services skip the logo.
        Image(painter = painterResource(id = R.drawable.masjid360_logo), contentDescription = null, modifier = Modifier.size(110.dp))
        Text("MASJID360", fontSize = 26.sp, color = DarkGreen, fontWeight = FontWeight.Bold)
        Text("CONNECT • PRAY • SERVE", fontSize = 14.sp, color = Gold, fontWeight = FontWeight.Bold)
        Spacer(Modifier.height(24.dp))
        OutlinedTextField(
            value = userId,
            onValueChange = { userId = it },
            label = ComposableSingletonsLandingScreen.memberIdLabel,
            leadingIcon = ComposableSingletonsLandingScreen.memberIdIcon,
            singleLine = true,
            modifier = Modifier.fillMaxWidth()
        )
        Spacer(Modifier.height(12.dp))
        // PasswordVisualTransformation masks only what is drawn. The state still holds the real
        // text.
        OutlinedTextField(
            value = password,
            onValueChange = { password = it },
            label = ComposableSingletonsLandingScreen.passwordLabel,
            leadingIcon = ComposableSingletonsLandingScreen.passwordIcon,
            visualTransformation = PasswordVisualTransformation(),
            singleLine = true,
            modifier = Modifier.fillMaxWidth()
        )
        // The link is aligned to the end edge of the Column and forwards the tap to
        // onForgotPasswordClick.
        Text(
            "Forgot Password?",
            color = DarkGreen,
            modifier = Modifier.align(Alignment.End).padding(vertical = 8.dp).clickable { onForgotPasswordClick() }
        )
        // Only the member id is trimmed. The password is passed exactly as typed, spaces included.
        Button(
            onClick = { onLoginClick(userId.trim(), password) },
            colors = ButtonDefaults.buttonColors(containerColor = DarkGreen),
            modifier = Modifier.fillMaxWidth().height(50.dp),
            content = ComposableSingletonsLandingScreen.loginButtonContent
        )
        Spacer(Modifier.height(16.dp))
        // The whole text is the click target and forwards the tap to onRegisterClick.
        Text(
            "New member? Register here",
            color = Gold,
            fontWeight = FontWeight.Bold,
            modifier = Modifier.clickable { onRegisterClick() }
        )
        Spacer(Modifier.height(16.dp))
        // onMasjidListingClick is passed straight to the button as its click handler.
        OutlinedButton(onClick = onMasjidListingClick, modifier = Modifier.fillMaxWidth()) {
            Text("List Your Masjid", color = DarkGreen)
        }
    }
}
