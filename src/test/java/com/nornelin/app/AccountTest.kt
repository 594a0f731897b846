/*
 * Drives the app through its Compose screens under Robolectric against the in-process stub back
 * end, with one user journey per test. Each test starts the activity with launch or login, types
 * and clicks by visible text or content description, and waits for texts and toasts. It then
 * checks the stored session or the stub's tables. Tests that reopen the app close the scenario
 * first, so the next launch reads whatever session the earlier run left behind. The screen
 * qualifier fixes a phone-sized window, so the layout tested is the same on every machine.
 */
package com.nornelin.app

import android.Manifest
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.hasContentDescription
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.onAllNodesWithContentDescription
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.compose.ui.test.performTextClearance
import androidx.compose.ui.test.performTextInput
import androidx.test.core.app.ApplicationProvider
import com.nornelin.app.stub.StubServer
import com.nornelin.app.stub.profileCompletion
import com.nornelin.app.utils.SessionManager
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.time.LocalTime
import java.time.ZoneId
import java.time.format.DateTimeFormatter
import java.time.temporal.ChronoUnit
import java.util.Locale

/** Start, login, registration, forgot password, the dashboard and its prayer times, and logout. */
@Config(qualifiers = "w411dp-h891dp")
class AccountTest : AppTest() {
    /**
     * A getter builds a fresh SessionManager on every read, so each assertion sees what is stored
     * at that moment.
     */
    private val session get() = SessionManager(ApplicationProvider.getApplicationContext())

    /**
     * Scrolls the field into view first, since long forms leave it off screen. It then clears the
     * field so that retyping replaces the old value instead of appending to it.
     */
    private fun type(label: String, text: String) =
        rule.onNodeWithText(label).performScrollTo().run { performTextClearance(); performTextInput(text) }

    /**
     * Polls for up to ten seconds. Idling the main looper on each poll lets work posted to the
     * main thread run between checks.
     */
    private fun waitFor(matcher: SemanticsMatcher) = rule.waitUntil(10_000) {
        org.robolectric.shadows.ShadowLooper.idleMainLooper()
        rule.onAllNodes(matcher).fetchSemanticsNodes().isNotEmpty()
    }

    @Test
    fun splashEndsOnLandingWithoutSessionAndOnDashboardWithOne() {
        launch()
        waitForText("Member ID / Email / Mobile")
        rule.onNodeWithText("LOGIN").assertExists()
        scenario.close()
        // Storing a user with id 1 in the session before the second launch makes the splash go to
        // the dashboard instead of the landing screen.
        session.saveUser(1, "M3600001", "REG-0001", "Amir Khalid", "", "9876543210", "1", "user", 0)
        launch()
        waitForText("Member ID : M3600001")
    }

    @Test
    fun loginNeedsBothFieldsAndTheRightPassword() {
        launch()
        rule.onNodeWithText("LOGIN").performClick()
        waitForToast("Please enter User ID and Password")
        rule.onNodeWithText("Member ID / Email / Mobile").performTextInput("amir@example.org")
        rule.onNodeWithText("Password").performTextInput("wrong")
        rule.onNodeWithText("LOGIN").performClick()
        // A wrong password leaves the session empty, so userId reads 0.
        waitForToast("Invalid password")
        assertEquals(0, session.userId)
        rule.onNodeWithText("Password").performTextClearance()
        rule.onNodeWithText("Password").performTextInput("amir@123")
        rule.onNodeWithText("LOGIN").performClick()
        waitForToast("Welcome Amir Khalid")
        waitForText("Member ID : M3600001")
        assertEquals("M3600001", session.memberId)
    }

    @Test
    fun registrationLoadsStatesAndDistrictsRefusesDuplicateMobileAndLetsTheMemberLogIn() {
        launch()
        rule.onNodeWithText("New member? Register here").performClick()
        waitForText("Member Registration")
        type("Full Name", "Sara Ali")
        type("Mobile Number", "9876543210")
        type("Email", "sara@example.org")
        type("City", "Calicut")
        type("Pincode", "673001")
        type("Password", "sara@123")
        rule.onNodeWithText("REGISTER").performScrollTo().performClick()
        // This first attempt has no state or district chosen and is refused.
        waitForToast("Registration failed")
        rule.onNodeWithText("State").performScrollTo().performClick()
        waitForText("Kerala")
        rule.onNodeWithText("Kerala").performClick()
        rule.onNodeWithText("District").performScrollTo().performClick()
        waitForText("Kozhikode")
        // The district list covers only the chosen state, so a district from another state is
        // absent.
        assertTrue(rule.onAllNodesWithText("Mysuru").fetchSemanticsNodes().isEmpty())
        rule.onNodeWithText("Kozhikode").performClick()
        rule.onNodeWithText("REGISTER").performScrollTo().performClick()
        // The mobile already belongs to the seeded member, so registration is refused and the form
        // stays open.
        waitForToast("Mobile number already registered")
        rule.onNodeWithText("Member Registration").assertExists()
        type("Mobile Number", "9000000009")
        rule.onNodeWithText("REGISTER").performScrollTo().performClick()
        waitForToast("Registration Successful")
        waitForText("Member ID / Email / Mobile")
        val user = StubServer.table("users").last()
        // The new member is the last row of users. Its member id is the one after M3600001, and it
        // records the ids the stub gives the picked state and district.
        assertEquals(listOf("Sara Ali", "M3600002", "2", "3"), listOf("full_name", "member_id", "state_id", "district_id").map { user.get(it).asString })
        rule.onNodeWithText("Member ID / Email / Mobile").performTextInput("9000000009")
        rule.onNodeWithText("Password").performTextInput("sara@123")
        rule.onNodeWithText("LOGIN").performClick()
        waitForToast("Welcome Sara Ali")
    }

    @Test
    fun forgotPasswordSendsOtpOnlyForAMemberWithItsMobile() {
        launch()
        rule.onNodeWithText("Forgot Password?").performClick()
        rule.onNodeWithText("Member ID / Email").performTextInput("M3600001")
        rule.onNodeWithText("Registered Mobile Number").performTextInput("9000000000")
        rule.onNodeWithText("SEND OTP").performClick()
        // A mobile that differs from the member's stored one is refused before any OTP is sent.
        waitForToast("Member ID and mobile number do not match")
        rule.onNodeWithText("Registered Mobile Number").performTextClearance()
        rule.onNodeWithText("Registered Mobile Number").performTextInput("9876543210")
        rule.onNodeWithText("SEND OTP").performClick()
        waitForToast("OTP sent to your registered mobile number")
    }

    @Test
    fun dashboardShowsStoredSummaryPrayerTimesAnnouncementAndOpensEachScreen() {
        StubServer.insert("family_members", StubServer.obj("user_id" to 1, "name" to "Yusuf Khalid"))
        // Counted after the insert, so the expected total includes the added family member along
        // with any seeded ones.
        val family = StubServer.table("family_members").count { it.get("user_id").asString == "1" }
        login()
        waitForText("Community Iftar")
        // The announcement opens over the dashboard and must be closed before the summary tiles
        // are checked.
        rule.onNodeWithText("Close").performClick()
        rule.waitUntil { rule.onAllNodesWithText("Community Iftar").fetchSemanticsNodes().isEmpty() }
        waitForText("$family\nMembers")
        // The expected percent comes from the stub's own profileCompletion for user 1, so the
        // screen must agree with that calculation.
        rule.onNodeWithText("${profileCompletion(StubServer, 1)}%\nCompleted").assertExists()
        waitForText(" AH", substring = true)
        // Bengaluru's prayers by India's clock, whatever the machine's zone: each in its hour, the
        // current one begun and the next one not yet (to the shown minute).
        val prayer = Regex("(Fajr|Dhuhr|Asr|Maghrib|Isha) \\d\\d:\\d\\d [AP]M")
        // Allowed hours per prayer, on a 24-hour clock. A shown "Asr 03:45 PM" parses to 15:45 and
        // passes, because 15 is in 15..16.
        val hours = mapOf("Fajr" to 4..5, "Dhuhr" to 12..12, "Asr" to 15..16, "Maghrib" to 17..18, "Isha" to 18..20)
        val (current, next) = listOf("Current Prayer : ", "Next Prayer : ").map { label ->
            val shown = rule.onAllNodesWithText(label, substring = true).fetchSemanticsNodes()
                .flatMap { it.config[androidx.compose.ui.semantics.SemanticsProperties.Text] }.map { it.text.removePrefix(label) }.first { prayer.matches(it) }
            LocalTime.parse(shown.substringAfter(' '), DateTimeFormatter.ofPattern("hh:mm a", Locale.ENGLISH))
                .also { assertTrue(shown, it.hour in hours.getValue(shown.substringBefore(' '))) }
        }
        val now = LocalTime.now(ZoneId.of("Asia/Kolkata")).truncatedTo(ChronoUnit.MINUTES)
        // When next comes after current, the current period is the span between them. Otherwise it
        // wraps past midnight: with current 19:30 and next 04:50, a time of 23:10 counts because
        // it is at or after 19:30.
        fun begun(t: LocalTime) = if (current <= next) t in current..next else t >= current || t <= next
        // Either now or one minute later must fall within the current period, which gives a
        // one-minute margin at the period's edges.
        assertTrue("$current $next $now", begun(now) || begun(now.plusMinutes(1)))
        // Without the location permission they are Bengaluru's, and the dashboard asks for it.
        scenario.onActivity { assertEquals(Manifest.permission.ACCESS_FINE_LOCATION, shadowOf(it).lastRequestedPermission.requestedPermissions[0]) }
        // Each tile is opened and then left with back. Legal Documents is found by its text, and
        // the rest by the first node with the tile's content description. Waiting for the
        // dashboard heading after each back makes sure the next click lands on the dashboard.
        listOf(
            "Profile" to hasText("Personal Information"), "Family" to hasText("Family Members"), "Jobs" to hasText("Search Jobs"),
            "Training" to hasText("Skill Development"), "Donation" to hasText("Support Your Masjid & Community"),
            "Masjid Near Me" to hasContentDescription("Add Masjid"), "Feedback" to hasText("Help Us Serve You Better"),
            "List Your Masjid" to hasText("Submit Listing"), "Legal Documents" to hasText("LEGAL DOCUMENTS")
        ).forEach { (tile, shown) ->
            if (tile == "Legal Documents") rule.onNodeWithText(tile).performClick()
            else rule.onAllNodesWithContentDescription(tile)[0].performClick()
            waitFor(shown)
            scenario.onActivity { it.onBackPressedDispatcher.onBackPressed() }
            waitForText("Masjid360 Services")
        }
    }

    @Test
    fun logoutClearsSessionAndAFreshStartOpensLanding() {
        login()
        rule.onNodeWithText("Logout").performClick()
        // Logout returns to the landing screen and resets the stored user id to 0. A fresh launch
        // afterwards lands there too.
        waitForText("Member ID / Email / Mobile")
        assertEquals(0, session.userId)
        scenario.close()
        launch()
        waitForText("Member ID / Email / Mobile")
    }
}
