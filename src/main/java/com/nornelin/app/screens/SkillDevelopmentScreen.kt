/*
 * Lists the training programs held in trainingPrograms as cards, above a button that opens the
 * member's own training applications. Each card opens the details route for its program's id.
 * TrainingDetailsScreen looks a program up again in the same list by that id, so the ids must stay
 * unique and unchanged for routes to keep resolving. Adding a program means adding an entry to the
 * list, since nothing here loads programs from elsewhere.
 */
package com.nornelin.app.screens

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.OutlinedButton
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

/**
 * These are the same values as the theme's primary and secondary colours, kept private to this
 * file.
 */
private val Gold = Color(0xFFD4AF37)
private val DarkGreen = Color(0xFF0B5D2A)

// No endpoint serves the programs, so the list is held here; the ids are the program_id sent on apply.
internal val trainingPrograms = listOf(
    TrainingProgram(1, "Computer Hardware", "Information Technology", "Masjid Skill Centre", "3 Months", "SSLC",
        "Assembling, servicing and troubleshooting desktop and laptop computers."),
    TrainingProgram(2, "Tailoring & Fashion Design", "Vocational", "Community Training Institute", "6 Months", "Any",
        "Cutting, stitching and garment design for self-employment."),
    TrainingProgram(3, "Mobile Phone Repair", "Electronics", "Masjid Skill Centre", "2 Months", "SSLC",
        "Diagnosis and repair of smartphones, chip-level basics and software flashing."),
    TrainingProgram(4, "Digital Marketing", "Information Technology", "Community Training Institute", "3 Months", "Plus Two",
        "Social media, search and content marketing for small businesses.")
)

@Composable
fun SkillDevelopmentScreen(navController: NavController) {

    // TrainingDetailsScreen passes the same "Home" to the bottom bar, which keeps the list and its
    // details consistent.
    Scaffold(
        bottomBar = { BottomNavigationBar(navController, "Home") }
    ) { padding ->

        Column(modifier = Modifier.fillMaxSize().padding(padding).padding(16.dp)) {

            Text("Skill Development", color = DarkGreen, fontSize = 28.sp, fontWeight = FontWeight.Bold)
            Text("Training Programs", color = Gold)

            Spacer(Modifier.height(12.dp))

            // This uses a fixed route, and no program id is involved.
            OutlinedButton(
                onClick = { navController.navigate(Screen.MyTrainingApplications.route) },
                modifier = Modifier.fillMaxWidth()
            ) {
                Text("My Training Applications")
            }

            Spacer(Modifier.height(12.dp))

            // The LazyColumn sits in a Column without a scroll modifier, so the list scrolls by
            // itself in the space left under the header and button.
            LazyColumn {
                // The whole card is the tap target. Its route carries program.id, which the
                // details screen uses to find the same entry.
                items(trainingPrograms) { program ->
                    Card(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(bottom = 12.dp)
                            .clickable { navController.navigate(Screen.TrainingDetails.createRoute(program.id)) },
                        elevation = CardDefaults.cardElevation(defaultElevation = 4.dp)
                    ) {
                        Column(modifier = Modifier.padding(16.dp)) {
                            Text(program.programName, color = DarkGreen, fontSize = 20.sp, fontWeight = FontWeight.Bold)
                            Text(program.instituteName)
                            Text("${program.category} • ${program.duration}", color = Gold)
                        }
                    }
                }
            }
        }
    }
}
