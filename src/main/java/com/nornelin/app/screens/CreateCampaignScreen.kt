/*
 * Four free-text fields kept in remembered state, with a button that reports creation by toast. No
 * field is checked: a blank title or a non-numeric target amount is accepted as typed, and the
 * toast is the same whatever was entered.
 */
package com.nornelin.app.screens

import android.widget.Toast
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

private val Gold = Color(0xFFD4AF37)
private val DarkGreen = Color(0xFF0B5D2A)

/**
 * A form for a fundraising campaign. Nothing serves campaigns, so Create only shows a toast.
 */
@Composable
fun CreateCampaignScreen() {

    val context = LocalContext.current

    // remember keeps the text across recompositions only; the fields start empty again whenever
    // the screen is composed anew, including after the activity is recreated.
    var title by remember { mutableStateOf("") }
    var description by remember { mutableStateOf("") }
    var targetAmount by remember { mutableStateOf("") }
    var endDate by remember { mutableStateOf("") }

    // Inside the Scaffold, verticalScroll comes before the 16 dp padding, so the inset scrolls
    // with the form.
    Scaffold(
        bottomBar = { BottomNavigationBar(selectedTab = "Home") }
    ) { padding ->

        Column(
            modifier = Modifier
                .fillMaxSize()
                .padding(padding)
                .verticalScroll(rememberScrollState())
                .padding(16.dp)
        ) {

            Text("Create Campaign", fontSize = 28.sp, fontWeight = FontWeight.Bold, color = DarkGreen)

            Text("Raise Funds For A Cause", color = Gold)

            Spacer(Modifier.height(16.dp))

            OutlinedTextField(title, { title = it }, Modifier.fillMaxWidth(), label = { Text("Campaign Title") })
            // The fixed 120 dp height gives the description room for several lines; longer text
            // scrolls inside the field.
            OutlinedTextField(description, { description = it }, Modifier.fillMaxWidth().height(120.dp), label = { Text("Description") })
            // The default text keyboard is used, so any characters can be entered as the target
            // amount.
            OutlinedTextField(targetAmount, { targetAmount = it }, Modifier.fillMaxWidth(), label = { Text("Target Amount") })
            // The end date is plain text with no date format enforced.
            OutlinedTextField(endDate, { endDate = it }, Modifier.fillMaxWidth(), label = { Text("End Date") })

            Spacer(Modifier.height(20.dp))

            Button(
                onClick = { Toast.makeText(context, "Campaign Created", Toast.LENGTH_SHORT).show() },
                modifier = Modifier.fillMaxWidth().height(55.dp),
                colors = ButtonDefaults.buttonColors(containerColor = DarkGreen)
            ) { Text("Create Campaign", color = Gold) }

            // An 80 dp spacer leaves room below the button when the form is scrolled to its end.
            Spacer(Modifier.height(80.dp))
        }
    }
}
