/*
 * The hub screen of the profile. It holds no state and never navigates by itself: each card calls
 * back to the caller, which decides where it leads. The ten section callbacks are paired with
 * their titles in one list, so the cards appear in that list's order. Adding a section means
 * adding both a parameter and a pair.
 */
package com.nornelin.app.profile

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.navigation.NavController
import com.nornelin.app.screens.BottomNavigationBar

/** The member's name and one card per profile section; each card opens its section. */
@Composable
fun ProfileLandingScreen(
    navController: NavController,
    userName: String,
    onPersonalInfoClick: () -> Unit,
    onContactInfoClick: () -> Unit,
    onAddressInfoClick: () -> Unit,
    onEducationInfoClick: () -> Unit,
    onProfessionalInfoClick: () -> Unit,
    onGovernmentInfoClick: () -> Unit,
    onHealthInfoClick: () -> Unit,
    onAdditionalInfoClick: () -> Unit,
    onMasjidMembershipClick: () -> Unit,
    onViewProfileClick: () -> Unit
) {
    // The cards are drawn from this list, so the order of these pairs is the order on screen.
    val sections = listOf(
        "Personal Information" to onPersonalInfoClick,
        "Contact Information" to onContactInfoClick,
        "Address Information" to onAddressInfoClick,
        "Education Information" to onEducationInfoClick,
        "Professional Information" to onProfessionalInfoClick,
        "Government Information" to onGovernmentInfoClick,
        "Health Information" to onHealthInfoClick,
        "Additional Information" to onAdditionalInfoClick,
        "Masjid Membership" to onMasjidMembershipClick,
        "View Profile" to onViewProfileClick
    )
    Scaffold(topBar = { ProfileTopBar(title = "My Profile") }, bottomBar = { BottomNavigationBar(navController, "Profile") }) { p ->
        Column(Modifier.fillMaxSize().padding(p).verticalScroll(rememberScrollState()).padding(16.dp), verticalArrangement = Arrangement.spacedBy(10.dp)) {
            // userName is shown as given; an empty name leaves the headline blank.
            Text(userName, style = MaterialTheme.typography.headlineSmall, fontWeight = FontWeight.Bold)
            // Each Pair is split into a title and a callback.
            sections.forEach { (title, onClick) ->
                Card(Modifier.fillMaxWidth().clickable(onClick = onClick), colors = CardDefaults.cardColors(containerColor = Color.White)) {
                    Text(title, Modifier.padding(16.dp))
                }
            }
        }
    }
}
