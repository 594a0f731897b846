/*
 * Lists the signed-in user's family members from FamilyViewModel, loaded with the user id held by
 * SessionManager. Each card links to the view and edit routes for its member id. Delete calls
 * deleteFamilyMember directly through RetrofitClient and then asks the view model to reload, so
 * the list reflects the server. Add opens the FamilyMemberAdd route.
 */
package com.nornelin.app.screens

import android.widget.Toast
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Card
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.navigation.NavController
import com.nornelin.app.models.DeleteFamilyMemberRequest
import com.nornelin.app.navigation.Screen
import com.nornelin.app.network.RetrofitClient
import com.nornelin.app.utils.SessionManager
import com.nornelin.app.viewmodel.FamilyViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Private to this file, so changing it recolours only this screen.
 */
private val Gold = Color(0xFFD4AF37)
private val DarkGreen = Color(0xFF0B5D2A)

@Composable
fun FamilyMembersScreen(navController: NavController, viewModel: FamilyViewModel = viewModel()) {

    val context = LocalContext.current
    val scope = rememberCoroutineScope()
    // Read again on every recomposition. The same id is used for the first load and for each
    // reload after a delete.
    val userId = SessionManager(context).getUserId()

    // Keyed on Unit, so it runs when the screen enters composition, not on every recomposition.
    LaunchedEffect(Unit) { viewModel.loadMembers(userId) }

    Scaffold(bottomBar = { BottomNavigationBar(navController, "Profile") }) { padding ->
        Column(modifier = Modifier.fillMaxSize().padding(padding).padding(16.dp)) {
            Text("Family Members", color = DarkGreen, fontSize = 24.sp, fontWeight = FontWeight.Bold)
            Text("Your registered family", color = Gold)
            Spacer(Modifier.height(12.dp))
            // Navigates to the add screen. This screen does not reload on its own afterwards,
            // apart from the effect above running again when it re-enters composition.
            Button(
                onClick = { navController.navigate(Screen.FamilyMemberAdd.route) },
                modifier = Modifier.fillMaxWidth(),
                colors = ButtonDefaults.buttonColors(containerColor = DarkGreen)
            ) { Text("Add Family Member") }
            Spacer(Modifier.height(12.dp))

            LazyColumn {
                // The items come from the current value of viewModel.members, so an empty list
                // shows no cards and no placeholder.
                items(viewModel.members.value) { member ->
                    Card(modifier = Modifier.fillMaxWidth().padding(bottom = 12.dp)) {
                        Column(Modifier.padding(16.dp)) {
                            Text(member.full_name ?: "", color = DarkGreen, fontSize = 18.sp, fontWeight = FontWeight.Bold)
                            Text("Relation : ${member.relation ?: ""}")
                            Text("DOB : ${member.dob ?: ""}")
                            Spacer(Modifier.height(8.dp))
                            Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                                // The routes are built from member.id, so both patterns must match
                                // destinations in the navigation graph.
                                OutlinedButton(onClick = { navController.navigate("family_member_view/${member.id}") }) { Text("View") }
                                OutlinedButton(onClick = { navController.navigate("family_member_edit/${member.id}") }) { Text("Edit") }
                                Button(
                                    onClick = {
                                        scope.launch(Dispatchers.Main) {
                                            try {
                                                // The request carries only the member id.
                                                val response = RetrofitClient.api.deleteFamilyMember(DeleteFamilyMemberRequest(member.id))
                                                // The server message is shown and the list is
                                                // reloaded after any response that does not throw,
                                                // even one reporting failure.
                                                Toast.makeText(context, response.message, Toast.LENGTH_SHORT).show()
                                                viewModel.loadMembers(userId)
                                            } catch (e: Exception) {
                                                // On an exception the list is not reloaded, so the
                                                // card stays as it was.
                                                Toast.makeText(context, e.message, Toast.LENGTH_SHORT).show()
                                            }
                                        }
                                    },
                                    colors = ButtonDefaults.buttonColors(containerColor = Color.Red)
                                ) { Text("Delete") }
                            }
                        }
                    }
                }
            }
        }
    }
}
