/*
 * Tests the masjid-related screens against the stub: the Masjid Near Me page and the legal PDF
 * viewer, which load a web page in a WebView, the public and logged-in masjid listing forms, the
 * member's listings, and feedback. Most tests open a dashboard tile through open, which logs in
 * first. The guest test launches straight to Landing instead. Web content is checked through
 * Robolectric's WebView shadow, so loadedUrl returns the last URL passed to the WebView rather
 * than the rendered content.
 */
package com.nornelin.app

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import androidx.compose.ui.test.assertCountEquals
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.isToggleable
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.compose.ui.test.performTextInput
import com.nornelin.app.stub.StubServer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * A phone-sized screen, so layouts and scrolling match a typical handset.
 */
@Config(qualifiers = "w411dp-h891dp")
class MasjidTest : AppTest() {

    private fun open(tile: String) {
        login()
        rule.onNode(hasText(tile) and hasClickAction()).performClick()
    }

    private fun gone(text: String) = rule.waitUntil(10_000) {
        shadowOf(Looper.getMainLooper()).idle()
        rule.onAllNodesWithText(text).fetchSemanticsNodes().isEmpty()
    }

    /** The url the screen's WebView last loaded, once there is one. */
    private fun loadedUrl(): String {
        var url: String? = null
        rule.waitUntil(10_000) {
            shadowOf(Looper.getMainLooper()).idle()
            // Searches the activity's view tree on each poll, because the WebView only appears
            // once the screen has composed and loaded a URL.
            scenario.onActivity { url = findWebView(it.window.decorView)?.let { w -> shadowOf(w).lastLoadedUrl } }
            url != null
        }
        return url!!
    }

    /**
     * Depth-first search: a WebView itself is returned, and otherwise the first match among a
     * group's children.
     */
    private fun findWebView(v: View): WebView? = v as? WebView
        ?: (v as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { findWebView(g.getChildAt(it)) } }

    @Test
    fun masjidNearMeLoadsSearchPageAndAddOpensListing() {
        open("Masjid Near Me")
        assertEquals("https://www.community-portal.example/app_search.php", loadedUrl())
        rule.onNodeWithContentDescription("Add Masjid").performClick()
        waitForText("Submit Listing")
    }

    @Test
    fun aGuestListsAMasjidFromLandingWhichFollowsStateAndRefusesNoName() {
        launch()
        rule.onNodeWithText("List Your Masjid").performClick()
        waitForText("Submit Listing")
        rule.onNodeWithText("State").performClick()
        rule.onNodeWithText("Kerala").performClick()
        rule.onNodeWithText("District").performClick()
        waitForText("Malappuram")
        // The district list follows the chosen state, so a district of another state must not be
        // offered.
        rule.onAllNodesWithText("Mysuru").assertCountEquals(0)
        rule.onNodeWithText("Kozhikode").performClick()

        rule.onNodeWithText("Submit Listing").performScrollTo().performClick()
        // Submitting with no name shows an inline error and stores nothing; the table still has
        // its two seeded listings.
        waitForText("Masjid name is required")
        assertEquals(2, StubServer.table("masjid_listings").size)

        mapOf("Masjid Name" to "Masjid Al-Huda", "Masjid Type" to "Jamia Masjid", "Category" to "Sunni", "City" to "Feroke",
            "Pincode" to "673631", "Address" to "Main Road", "Contact Name" to "Amir Khalid", "Contact Phone" to "9876543210")
            .forEach { (label, value) -> rule.onNodeWithText(label).performScrollTo().performTextInput(value) }
        // Index 1 of the toggleable nodes is the Wudu Area switch, the one that is stored as "1"
        // while car parking stays "0".
        rule.onAllNodes(isToggleable())[1].performScrollTo().performClick() // Wudu Area
        rule.onNodeWithText("Submit Listing").performScrollTo().performClick()
        waitForText("Masjid listing submitted successfully")
        // The new listing's code follows the two seeded ones.
        waitForText("Masjid Code: MSJ00003")
        val stored = StubServer.table("masjid_listings").last()
        assertEquals(listOf("Masjid Al-Huda", "Kozhikode", "Kerala", "1", "0"),
            listOf("masjid_name", "district", "state_name", "wudu_area", "car_parking").map { stored.get(it).asString })
        // A listing sent by a guest is stored without any owner.
        assertFalse(stored.has("user_id"))
    }

    @Test
    fun myMasjidListingsShowsListingsAndDetails() {
        open("List Your Masjid")
        waitForText("Submit Listing")
        rule.onNodeWithText("My Masjid Listings").performScrollTo().performClick()
        waitForText("Masjid-e-Noor")
        rule.onNodeWithText("Masjid Al-Falah").assertExists()
        // Opens the second of the member's listings, whose stored details are checked next.
        rule.onAllNodesWithText("View Details")[1].performClick()
        waitForText("Submitted On :")
        listOf("Masjid Al-Falah", "MSJ00002", "Musalla", "Kozhikode", "Kerala", "2026-06-14", "Pending")
            .forEach { rule.onNodeWithText(it).assertExists() }
    }

    @Test
    fun feedbackRefusesEmptyAndAddsTicketToHistory() {
        open("Feedback")
        waitForText("Prayer time alerts")
        rule.onNodeWithText("Submit Feedback").performScrollTo().performClick()
        waitForToast("Subject and message are required")
        rule.onNodeWithText("Subject").performScrollTo().performTextInput("Parking at Jumu'ah")
        rule.onNodeWithText("Message").performScrollTo().performTextInput("Please guide the parking on Fridays.")
        rule.onNodeWithText("Submit Feedback").performScrollTo().performClick()
        // The new ticket number follows the one seeded feedback entry.
        waitForToast("Feedback submitted successfully (FB00002)")
        waitForText("FB00002")
        rule.onNodeWithText("Parking at Jumu'ah").assertExists()
        assertEquals("Please guide the parking on Fridays.", StubServer.table("feedback").last().get("message").asString)
    }

    @Test
    fun legalDocumentsOpenInPdfViewerWithTitle() {
        open("Legal Documents")
        waitForText("LEGAL DOCUMENTS")
        listOf("Privacy Policy", "Terms and Conditions", "Refund Policy").forEach { rule.onNodeWithText(it).assertExists() }
        rule.onNodeWithText("Terms and Conditions").performClick()
        // Waits for the list heading to leave, so the title found next belongs to the viewer and
        // not to the list.
        gone("LEGAL DOCUMENTS")
        rule.onNodeWithText("Terms and Conditions").assertExists()
        assertEquals("https://www.community-portal.example/legal/terms_and_conditions.pdf", loadedUrl())
    }
}
