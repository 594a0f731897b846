/*
 * Shows the signed-in member's home dashboard. It has a greeting header with name, member ID and
 * prayer times, two summary cards, eight service buttons that each navigate to a route, a footer
 * with a legal-documents link, and the bottom bar. On entering composition, two independent
 * coroutines start. One loads the dashboard summary and then prayer times for the device location;
 * the other fetches announcements and opens a dialog for the first one. Each result is written
 * into remembered state, so the layout first draws with placeholders ("--", 0) and recomposes as
 * data arrives. SummaryCard and DashboardButton are the fixed-size cards used in the two card
 * rows.
 */
package com.nornelin.app.screens

import android.app.Activity
import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.AccountBalance
import androidx.compose.material.icons.filled.Chat
import androidx.compose.material.icons.filled.Groups
import androidx.compose.material.icons.filled.Mosque
import androidx.compose.material.icons.filled.Person
import androidx.compose.material.icons.filled.School
import androidx.compose.material.icons.filled.VolunteerActivism
import androidx.compose.material.icons.filled.Work
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.navigation.NavController
import com.nornelin.app.R
import com.nornelin.app.components.AnnouncementDialog
import com.nornelin.app.models.DashboardSummaryResponse
import com.nornelin.app.models.PrayerTimeResponse
import com.nornelin.app.navigation.Screen
import com.nornelin.app.network.RetrofitClient
import com.nornelin.app.repository.DashboardRepository
import com.nornelin.app.repository.PrayerRepository
import com.nornelin.app.utils.LocationHelper
import com.nornelin.app.utils.SessionManager
import kotlinx.coroutines.CancellationException
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

/**
 * File-private brand colours shared by the dashboard and its two card composables: Gold for
 * highlights, icons and secondary text.
 */
private val Gold = Color(0xFFD4AF37)

/**
 * DarkGreen is used for headings, the greeting and button labels.
 */
private val DarkGreen = Color(0xFF0B5D2A)

/**
 * Entry point for the dashboard route. The header shows the name and member ID read from
 * SessionManager, not the initialName and initialMemberId parameters. All state lives in plain
 * remember, so it is lost when the screen leaves composition. Returning to it therefore refetches
 * everything and can show the announcement dialog again.
 */
@Composable
fun DashboardScreen(
    navController: NavController,
    initialName: String = "Amir Khalid",
    initialMemberId: String = "M3600001"
) {
    // Controls the announcement dialog. It is set true only by the announcements effect and set
    // false only by the dialog's dismiss callback.
    var showAnnouncement by remember {
        mutableStateOf(false)
    }

    var announcementTitle by remember {
        mutableStateOf("")
    }

    var announcementMessage by remember {
        mutableStateOf("")
    }
    val context = LocalContext.current

    // Remembered so recompositions reuse one SessionManager instead of creating a new one each
    // time the function reruns.
    val sessionManager = remember {
        SessionManager(
            context
        )
    }

    val prayerRepository = remember {
        PrayerRepository()
    }

    var prayerTimes by remember {
        mutableStateOf<PrayerTimeResponse?>(
            null
        )
    }

    // Read directly on every recomposition rather than held in Compose state. A change in the
    // session shows only when something else triggers a recomposition.
    val userName = sessionManager.userName

    val memberId = sessionManager.memberId

    val dashboardRepository = remember {
        DashboardRepository()
    }

    var announcementDate by remember {
        mutableStateOf("")
    }

    var announcementAttachment by remember {
        mutableStateOf("")
    }

    // Stays null until the summary call succeeds. The summary cards render 0 for each field while
    // it is null.
    var dashboardData by remember {
        mutableStateOf<DashboardSummaryResponse?>(
            null
        )
    }

    // A failed dashboard summary leaves it null and still lets the prayer times load. The key Unit
    // runs this once when the screen enters composition and not again on recomposition; leaving
    // the screen cancels the coroutine.
    LaunchedEffect(Unit) {
        try {

            // The inner try isolates the summary call, so its failure becomes null and the code
            // below still runs to fetch prayer times.
            dashboardData = try {
                dashboardRepository.getDashboardSummary(
                    sessionManager.getUserId()
                )
            } catch (e: CancellationException) {
                // Cancellation is rethrown rather than turned into null, so leaving the screen
                // stops this coroutine instead of carrying on to the location and prayer-time
                // requests.
                throw e
            } catch (e: Exception) {
                e.printStackTrace()
                null
            }

            // Prayer times are for the device's last known location; without one, or before the
            // location permission is granted, they are for Bengaluru.
            val (latitude, longitude) = suspendCoroutine { continuation ->
                LocationHelper.getCurrentLocation(
                    context as Activity,
                    { lat, lng -> continuation.resume(lat to lng) },
                    { continuation.resume(12.9716 to 77.5946) }
                )
            }

            // Runs only after the summary request and the location lookup have both finished, so
            // prayer times always appear after the summary attempt. A failure here is caught below
            // and leaves prayerTimes null.
            prayerTimes = prayerRepository.getPrayerTimes(
                latitude,
                longitude
            )

        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    // A second effect, also keyed on Unit, runs concurrently with the first. A slow summary or
    // location lookup does not delay the announcement, and a failure in one effect does not affect
    // the other.
    LaunchedEffect(Unit) {

        try {

            val response =
                RetrofitClient.api.getAnnouncements()

            // Both conditions must hold. If the count is positive but the list is empty, first()
            // throws NoSuchElementException, the catch swallows it, and no dialog appears.
            if (
                response.success &&
                response.count > 0
            ) {

                // Only the first announcement in the response is shown; any others are ignored.
                val announcement =
                    response.announcements.first()

                announcementTitle =
                    announcement.title

                // Falls back from message to description to an empty string. For example, an
                // announcement with no message but a description shows the description.
                announcementMessage =
                    announcement.message
                        ?: announcement.description
                                ?: ""

                announcementDate =
                    announcement.publishedAt ?: ""

                announcementAttachment =
                    announcement.documentPath ?: ""

                // Set last, so the dialog is opened only after every field above has been filled
                // in.
                showAnnouncement = true
            }

        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    // Placed before the Box in the composition, but AnnouncementDialog receives its content as
    // parameters and shares no state with the layout below.
    if (showAnnouncement) {

        AnnouncementDialog(
            title = announcementTitle,
            message = announcementMessage,
            date = announcementDate,
            attachment = announcementAttachment
        ) {
            // Dismissal only hides the dialog. Because the effect is keyed on Unit it does not
            // rerun, so the same announcement is not shown again until the screen re-enters
            // composition.
            showAnnouncement = false
        }
    }

    // Box stacks its children, so the background image drawn first sits behind the Column of
    // content.
    Box(
        modifier = Modifier.fillMaxSize()
    ) {

        // Crop fills the whole screen while keeping the aspect ratio, trimming whichever edges
        // overflow.
        Image(
            painter = painterResource(
                id = R.drawable.dashboard_bg
            ),
            contentDescription = null,
            modifier = Modifier.fillMaxSize(),
            contentScale =
            ContentScale.Crop
        )

        Column(
            modifier = Modifier.fillMaxSize()
        ) {

            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(
                        start = 15.dp,
                        top = 45.dp,
                        end = 15.dp
                    ),

                verticalAlignment = Alignment.Top
            ) {

                Image(
                    painter = painterResource(
                        id = R.drawable.masjid360_logo
                    ),

                    contentDescription = null,

                    modifier = Modifier.size(75.dp)
                )

                Spacer(
                    modifier = Modifier.width(10.dp)
                )

                Column {

                    Text(
                        text = "Assalamu Alaikum",
                        fontSize = 16.sp,
                        color = DarkGreen
                    )

                    Text(
                        text = userName,
                        fontSize = 24.sp,
                        color = DarkGreen,
                        fontWeight = FontWeight.Bold
                    )

                    Text(
                        text = "Member ID : $memberId",
                        fontSize = 14.sp,
                        color = Gold,
                        fontWeight = FontWeight.Bold
                    )

                    // Each prayer-time line falls back to "--" until prayerTimes loads, or
                    // indefinitely if loading fails.
                    Text(
                        text = prayerTimes?.hijri_date ?: "--",
                        fontSize = 13.sp,
                        color = DarkGreen
                    )

                    // The time part falls back to an empty string, so before loading the line
                    // reads "Current Prayer : -- " with a trailing space.
                    Text(
                        text = "Current Prayer : ${prayerTimes?.current_prayer ?: "--"} ${prayerTimes?.current_prayer_time ?: ""}",
                        fontSize = 13.sp,
                        color = Gold
                    )

                    Text(
                        text = "Next Prayer : ${prayerTimes?.next_prayer ?: "--"} ${prayerTimes?.next_prayer_time ?: ""}",
                        fontSize = 13.sp,
                        color = Gold,
                        fontWeight = FontWeight.SemiBold
                    )
                }
            }

            Spacer(
                modifier = Modifier.height(20.dp)
            )

            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(
                        horizontal = 12.dp
                    ),

                horizontalArrangement =
                    Arrangement.SpaceEvenly,

                verticalAlignment =
                    Alignment.Top
            ) {

                // The value contains a newline, so each card shows two centred lines. With no
                // data, for example, it shows "0%" over "Completed".
                SummaryCard(
                    title = "Profile",
                    value =
                        "${dashboardData?.profile_completion ?: 0}%\nCompleted"
                )

                SummaryCard(
                    title = "Family",
                    value =
                        "${dashboardData?.family_members ?: 0}\nMembers"
                )
            }

            // Together with the next spacer, this leaves a 60dp gap between the summary cards and
            // the services heading.
            Spacer(modifier = Modifier.height(10.dp))

            Spacer(modifier = Modifier.height(50.dp))

            Text(
                text = "Masjid360 Services",
                fontSize = 18.sp,
                color = DarkGreen,
                fontWeight = FontWeight.Bold,
                modifier = Modifier.padding(start = 15.dp)
            )

            Spacer(
                modifier = Modifier.height(15.dp)
            )

            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(
                        horizontal = 8.dp
                    ),

                horizontalArrangement =
                    Arrangement.SpaceEvenly,

                verticalAlignment =
                    Alignment.Top
            ) {

                // Each button navigates to a route from Screen. Repeated taps call navigate each
                // time, since nothing here guards against double taps.
                DashboardButton(
                    title = "Profile",
                    icon = Icons.Default.Person
                ) {

                    navController.navigate(
                        Screen.Profile.route
                    )
                }

                DashboardButton(
                    title = "Family",
                    icon = Icons.Default.Groups
                ) {

                    navController.navigate(
                        Screen.FamilyMembers.route
                    )
                }

                DashboardButton(
                    title = "Jobs",
                    icon = Icons.Default.Work
                ) {

                    navController.navigate(
                        Screen.Jobs.route
                    )
                }

                DashboardButton(
                    title = "Training",
                    icon = Icons.Default.School
                ) {

                    navController.navigate(
                        Screen.SkillDevelopment.route
                    )
                }
            }

            Spacer(
                modifier = Modifier.height(50.dp)
            )

            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(
                        horizontal = 8.dp
                    ),

                horizontalArrangement =
                    Arrangement.SpaceEvenly,

                verticalAlignment =
                    Alignment.Top
            ) {

                DashboardButton(
                    title = "Donation",
                    icon =
                        Icons.Default.VolunteerActivism
                ) {

                    navController.navigate(
                        Screen.Donations.route
                    )
                }

                DashboardButton(
                    title = "Masjid Near Me",
                    icon = Icons.Default.Mosque
                ) {

                    navController.navigate(
                        Screen.MasjidNearMe.route
                    )
                }

                DashboardButton(
                    title = "Feedback",
                    icon = Icons.Default.Chat
                ) {

                    navController.navigate(
                        Screen.Feedback.route
                    )
                }

                DashboardButton(
                    title = "List Your Masjid",
                    icon =
                        Icons.Default.AccountBalance
                ) {

                    navController.navigate(
                        Screen.MasjidListing.route
                    )
                }
            }

            // weight(1f) takes up all leftover height in the Column, pushing the footer text and
            // bottom bar to the bottom of the screen.
            Spacer(
                modifier = Modifier.weight(1f)
            )

            Text(
                text = "MASJID360",
                fontSize = 18.sp,
                color = DarkGreen,
                fontWeight = FontWeight.Bold,
                modifier = Modifier.align(
                    Alignment.CenterHorizontally
                )
            )

            Text(
                text = "CONNECT • PRAY • SERVE",
                fontSize = 14.sp,
                color = Gold,
                fontWeight = FontWeight.Bold,
                modifier = Modifier.align(
                    Alignment.CenterHorizontally
                )
            )

            Spacer(
                modifier = Modifier.height(1.dp)
            )

            // The only tappable text on the screen. The clickable modifier covers just the text's
            // own bounds.
            Text(
                text = "Legal Documents",

                fontSize = 12.sp,

                color = Gold,

                fontWeight = FontWeight.Bold,

                modifier = Modifier
                    .align(
                        Alignment.CenterHorizontally
                    )

                    .clickable {

                        navController.navigate(
                            Screen.LegalDocuments.route
                        )
                    }
            )

            Spacer(
                modifier = Modifier.height(3.dp)
            )

            // "Home" is passed as the selected tab for this screen.
            BottomNavigationBar(
                controller = navController,
                selectedTab = "Home"
            )
        }
    }
}

/**
 * A 160×75dp translucent white card showing a bold title above a value. The value may contain
 * newlines, and each line is centred.
 */
@Composable
fun SummaryCard(
    title: String,
    value: String
) {

    // The size is fixed, so a value longer than about two short lines at 12sp will be clipped by
    // the 75dp height rather than enlarge the card.
    Card(
        modifier = Modifier
            .width(160.dp)
            .height(75.dp),

        shape = RoundedCornerShape(18.dp),

        colors = CardDefaults.cardColors(
            containerColor =
                Color.White.copy(
                    alpha = 0.85f
                )
        ),

        elevation =
            CardDefaults.cardElevation(
                defaultElevation = 5.dp
            )
    ) {

        Column(
            modifier = Modifier
                .fillMaxSize()
                .padding(8.dp),

            verticalArrangement =
                Arrangement.Center,

            horizontalAlignment =
                Alignment.CenterHorizontally
        ) {

            Text(
                text = title,

                fontSize = 14.sp,

                color = DarkGreen,

                fontWeight =
                    FontWeight.Bold
            )

            Spacer(
                modifier =
                    Modifier.height(3.dp)
            )

            Text(
                text = value,

                fontSize = 12.sp,

                color = Gold,

                fontWeight =
                    FontWeight.SemiBold,

                textAlign =
                    TextAlign.Center
            )
        }
    }
}

/**
 * A fixed 82×85dp tile with an icon over a label. Tapping anywhere on the card calls onClick.
 */
@Composable
fun DashboardButton(
    title: String,
    icon: ImageVector,
    onClick: () -> Unit
) {

    // clickable sits on the Card's modifier, so the tap target is the full tile and not just the
    // icon or text.
    Card(
        modifier = Modifier
            .width(82.dp)
            .height(85.dp)

            .clickable {

                onClick()
            },

        shape = RoundedCornerShape(16.dp),

        colors = CardDefaults.cardColors(
            containerColor =
                Color.White.copy(
                    alpha = 0.9f
                )
        ),

        elevation =
            CardDefaults.cardElevation(
                defaultElevation = 5.dp
            )
    ) {

        Column(
            modifier = Modifier
                .fillMaxSize()
                .padding(6.dp),

            verticalArrangement =
                Arrangement.Center,

            horizontalAlignment =
                Alignment.CenterHorizontally
        ) {

            // The title doubles as the icon's content description, so accessibility services
            // announce the same text shown beneath it.
            Icon(
                imageVector = icon,

                contentDescription = title,

                modifier = Modifier.size(26.dp),

                tint = Gold
            )

            Spacer(
                modifier = Modifier.height(5.dp)
            )

            // The tile leaves about 70dp of width after padding, so longer titles such as "Masjid
            // Near Me" wrap onto more than one centred line.
            Text(
                text = title,

                fontSize = 11.sp,

                color = DarkGreen,

                fontWeight =
                    FontWeight.SemiBold,

                textAlign =
                    TextAlign.Center
            )
        }
    }
}
