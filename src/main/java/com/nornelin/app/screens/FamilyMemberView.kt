/*
 * Shows one family member read-only by loading the details for id once and listing the name and
 * six labelled fields. Until the load succeeds, only the top bar and the Back button appear, and
 * the Back button pops this screen.
 */
package com.nornelin.app.screens

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.navigation.NavController
import com.nornelin.app.models.FamilyMemberDetails
import com.nornelin.app.network.RetrofitClient

/**
 * Private to this file, so changing it recolours only this screen.
 */
private val DarkGreen = Color(0xFF0B5D2A)

// ComposableSingletonsFamilyMemberViewScreenKt holds this screen's top bar and button words.
@Composable
fun FamilyMemberViewScreen(id: Int, navController: NavController) {

    // Null until a load succeeds, and it stays null after a failure.
    var member by remember { mutableStateOf<FamilyMemberDetails?>(null) }

    // runCatching maps any failure to null, so an error shows an empty screen with no message.
    LaunchedEffect(id) {
        member = runCatching { RetrofitClient.api.getFamilyMemberDetails(id).member }.getOrNull()
    }

    Scaffold(topBar = ComposableSingletonsFamilyMemberViewScreenKt.topAppBar) { padding ->
        Column(modifier = Modifier.fillMaxSize().padding(padding).padding(16.dp)) {
            // The whole block is skipped while member is null.
            member?.let {
                // Null fields render as empty text, so a missing value shows as a bare label such
                // as "Relation : ".
                Text(it.full_name ?: "", color = DarkGreen, fontSize = 24.sp, fontWeight = FontWeight.Bold)
                Spacer(Modifier.height(12.dp))
                Text("Relation : ${it.relation ?: ""}")
                Text("Gender : ${it.gender ?: ""}")
                Text("Date of Birth : ${it.dob ?: ""}")
                Text("Age : ${it.age ?: ""}")
                Text("Mobile : ${it.mobile ?: ""}")
                Text("Occupation : ${it.occupation ?: ""}")
            }
            // These sit outside the let, so the Back button is shown even when nothing has loaded.
            Spacer(Modifier.height(24.dp))
            // Returns to whichever screen opened this one.
            Button(
                onClick = { navController.popBackStack() },
                modifier = Modifier.fillMaxWidth(),
                colors = ButtonDefaults.buttonColors(containerColor = DarkGreen),
                content = ComposableSingletonsFamilyMemberViewScreenKt.backButtonContent
            )
        }
    }
}
