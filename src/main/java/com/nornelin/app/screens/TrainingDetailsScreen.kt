/*
 * Shows one training program, found by id in trainingPrograms, with its details in an InfoCard and
 * a button to the apply route for that id. An id with no matching entry shows only a not-found
 * line inside the same scaffold and bottom bar.
 */
package com.nornelin.app.screens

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
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.navigation.NavController
import com.nornelin.app.navigation.Screen

private val Gold = Color(0xFFD4AF37)
private val DarkGreen = Color(0xFF0B5D2A)

@Composable
fun TrainingDetailsScreen(navController: NavController, trainingId: Int) {

    // firstOrNull gives null for an id missing from the list. For example, trainingId 5 with ids 1
    // to 4 leads to the not-found branch below.
    val program = trainingPrograms.firstOrNull { it.id == trainingId }

    Scaffold(
        bottomBar = { BottomNavigationBar(navController, "Home") }
    ) { padding ->

        Column(
            modifier = Modifier
                .fillMaxSize()
                .padding(padding)
                .padding(16.dp)
                .verticalScroll(rememberScrollState())
        ) {

            if (program == null) {
                Text("Program not found.")
                // Returning from the Column lambda stops the rest of the content, so the details
                // and the apply button are never composed for a missing program. It also lets
                // program be used below without null checks.
                return@Column
            }

            Text(program.programName, color = DarkGreen, fontSize = 26.sp, fontWeight = FontWeight.Bold)
            Text(program.instituteName, color = Gold)

            Spacer(Modifier.height(20.dp))

            InfoCard("Program Details") {
                DetailRow("Category", program.category)
                DetailRow("Institute", program.instituteName)
                DetailRow("Duration", program.duration)
                DetailRow("Qualification", program.qualification)
                Spacer(Modifier.height(8.dp))
                Text(program.description)
            }

            Spacer(Modifier.height(24.dp))

            // The route is built from the found program's id, which equals trainingId after the
            // lookup.
            Button(
                onClick = { navController.navigate(Screen.ApplyTraining.createRoute(program.id)) },
                modifier = Modifier.fillMaxWidth().height(55.dp),
                colors = ButtonDefaults.buttonColors(containerColor = DarkGreen)
            ) {
                Text("APPLY NOW", color = Color.White)
            }
        }
    }
}
