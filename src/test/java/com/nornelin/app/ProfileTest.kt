/*
 * Robolectric Compose tests of the profile screens, which log in, open the dashboard's Profile
 * tile, open a section card, edit its fields and save. Each test then checks the screen and the
 * rows StubServer holds in its profile_<section> tables for user_id 1. openLanding must run before
 * open, type, pick or readBack, since they all act on the screens it reaches. After a save,
 * readBack goes back through View Profile and the section itself, so the value is checked both in
 * the stored row and as the screen loads it again.
 */
package com.nornelin.app

import android.os.Looper
import androidx.compose.ui.test.hasAnyAncestor
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.isPopup
import androidx.compose.ui.test.isSelectable
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.compose.ui.test.performTextReplacement
import com.nornelin.app.stub.StubServer
import com.nornelin.app.utils.SessionManager
import org.junit.Assert.assertEquals
import org.junit.Test
import org.robolectric.Shadows.shadowOf

class ProfileTest : AppTest() {

    /**
     * Reads one column of user 1's row as a string. The test fails if that table has no row for
     * user 1, because first throws, or if the key is absent, because get returns null.
     */
    private fun stored(section: String, key: String) =
        StubServer.table("profile_$section").first { it.get("user_id").asInt == 1 }.get(key).asString

    /**
     * Idles the main looper before each check, so tasks posted to it run between polls; without
     * that the UI might not change while waiting. The test fails after 10 seconds.
     */
    private fun waitUntil(condition: () -> Boolean) = rule.waitUntil(10_000) {
        shadowOf(Looper.getMainLooper()).idle()
        condition()
    }

    /** Logs in and opens the dashboard's Profile tile. */
    private fun openLanding() {
        login()
        // Matching only clickable, non-selectable nodes picks the dashboard tile over any
        // selectable node that shows the same text.
        rule.onNode(hasText("Profile") and hasClickAction() and !isSelectable()).performClick()
        waitForText("My Profile")
    }

    /** Opens the landing card [title] once the landing alone shows it. */
    private fun open(title: String) {
        // onNodeWithText fails when several nodes match, so this waits until the title is on one
        // node only, for example once a screen left by back() is gone.
        waitUntil { rule.onAllNodesWithText(title).fetchSemanticsNodes().size == 1 }
        rule.onNodeWithText(title).performScrollTo().performClick()
    }

    /**
     * Back is sent through the activity's OnBackPressedDispatcher, so callbacks the screens
     * register there handle it.
     */
    private fun back() = scenario.onActivity { it.onBackPressedDispatcher.onBackPressed() }

    /**
     * One node must carry both texts, such as a field whose label and content are merged; a label
     * and value on separate nodes would not match.
     */
    private fun shows(label: String, value: String) =
        waitUntil { rule.onAllNodes(hasText(label) and hasText(value)).fetchSemanticsNodes().isNotEmpty() }

    /**
     * Replaces the field's whole text, so an empty value clears it.
     */
    private fun type(label: String, value: String) = rule.onNodeWithText(label).performScrollTo().performTextReplacement(value)

    private fun pick(label: String, option: String) {
        rule.onNodeWithText(label).performScrollTo().performClick()
        // Limiting the match to nodes inside a popup keeps the click off the field itself, which
        // may already show the same option text.
        rule.onNode(hasText(option) and hasAnyAncestor(isPopup())).performScrollTo().performClick()
    }

    /** After a save back on the landing: View Profile shows each of [viewed], and [section] loads [label] = [value] again. */
    private fun readBack(section: String, label: String, value: String, vararg viewed: String) {
        // After the save, the landing must show again before View Profile is opened; then back()
        // returns to the landing, and the section is opened to check that the saved value loads.
        waitForText("My Profile")
        open("View Profile")
        viewed.forEach { waitForText(it) }
        back()
        open(section)
        shows(label, value)
    }

    @Test
    fun landingShowsNameAndOpensEverySection() {
        openLanding()
        waitForText("Amir Khalid")
        // Each card title is mapped to a text that only its own screen shows, so waiting for that
        // text proves the right section opened.
        mapOf(
            "Personal Information" to "Full Name", "Contact Information" to "Emergency Contact Name",
            "Address Information" to "House Number", "Education Information" to "Highest Qualification",
            "Professional Information" to "Designation", "Government Information" to "Aadhaar Card",
            "Health Information" to "Medical Condition", "Additional Information" to "Hobbies",
            "Masjid Membership" to "Are you a registered member of a Masjid?", "View Profile" to "Account Information"
        ).forEach { (title, shown) ->
            open(title)
            waitForText(shown)
            back()
            waitForText("My Profile")
        }
    }

    @Test
    fun personalLoadsSavesAndReadsBack() {
        openLanding()
        open("Personal Information")
        shows("Full Name", "Amir Khalid")
        type("Full Name", "Amir K Khalid")
        pick("Blood Group", "O+")
        rule.onNodeWithText("Update").performScrollTo().performClick()
        waitForToast("Personal Information updated successfully.")
        // Checks that the edit reached the stored row, not only the screen.
        assertEquals("Amir K Khalid", stored("personal", "full_name"))
        readBack("Personal Information", "Full Name", "Amir K Khalid", "O+", "Amir K Khalid")
        // The session is logged out and the activity closed, so the next login is a fresh one
        // whose welcome toast must carry the edited name.
        scenario.onActivity { SessionManager(it).logout() }
        scenario.close()
        login()
        waitForToast("Welcome Amir K Khalid")
    }

    @Test
    fun refusedPersonalSaveShowsServerMessageAndKeepsEdits() {
        openLanding()
        open("Personal Information")
        shows("Full Name", "Amir Khalid")
        // An empty full name makes the save fail with the message at 109.
        type("Full Name", "")
        pick("Blood Group", "A-")
        rule.onNodeWithText("Update").performScrollTo().performClick()
        waitForText("Full name is required")
        // The refused save leaves the unsaved edits on screen.
        shows("Blood Group", "A-")
        assertEquals("Amir Khalid", stored("personal", "full_name"))
        // Neither field changed in storage: B+ is still the value the table held before the test.
        assertEquals("B+", stored("personal", "blood_group"))
    }

    @Test
    fun contactLoadsSavesAndReadsBack() {
        openLanding()
        open("Contact Information")
        shows("Alternate Mobile Number", "9876500009")
        shows("Mobile Number", "9876543210")
        type("WhatsApp Number", "9000011111")
        type("Emergency Contact Name", "Yusuf Khalid")
        rule.onNodeWithText("SAVE CONTACT INFORMATION").performScrollTo().performClick()
        waitForToast("Contact information updated successfully")
        assertEquals("Yusuf Khalid", stored("contact", "emergency_contact_name"))
        readBack("Contact Information", "Emergency Contact Name", "Yusuf Khalid", "9000011111")
    }

    @Test
    fun addressLoadsSavesAndReadsBack() {
        openLanding()
        open("Address Information")
        shows("City", "Bengaluru")
        type("Street", "Market Road")
        type("Pincode", "560001")
        rule.onNodeWithText("Save Changes").performScrollTo().performClick()
        waitForToast("Address information updated successfully")
        // The Pincode field is stored under current_pincode.
        assertEquals("560001", stored("address", "current_pincode"))
        readBack("Address Information", "Pincode", "560001", "Market Road")
    }

    @Test
    fun professionalLoadsSavesAndReadsBack() {
        openLanding()
        open("Professional Information")
        shows("Designation", "Accountant")
        pick("Professional Level", "Lead")
        type("Company / Organization", "Crescent Bank")
        rule.onNodeWithText("SAVE PROFESSIONAL INFORMATION").performScrollTo().performClick()
        waitForToast("Professional information updated successfully")
        assertEquals("Lead", stored("professional", "professional_level"))
        readBack("Professional Information", "Professional Level", "Lead", "Crescent Bank")
    }

    @Test
    fun viewProfileShowsEveryStoredSection() {
        // Rows for five sections are seeded for user 1 before login, so View Profile has data for
        // every section.
        listOf(
            "education" to StubServer.obj("qualification" to "Diploma"),
            "government" to StubServer.obj("aadhaar_available" to "Yes"),
            "health" to StubServer.obj("medical_conditions" to "Asthma"),
            "additional" to StubServer.obj("languages" to "Urdu"),
            "masjid" to StubServer.obj("masjid_name" to "Jamia Masjid", "registration_number" to "MM-7")
        ).forEach { (section, record) -> StubServer.insert("profile_$section", record.apply { addProperty("user_id", 1) }) }
        openLanding()
        open("View Profile")
        // The test expects aadhaar_available "Yes" to appear as "Available"; the other values come
        // from the seeds or from rows already in the stub tables.
        listOf("M3600001", "Married", "9876500009", "Shivajinagar", "Diploma", "Noor Traders", "Available", "Asthma",
            "Urdu", "Jamia Masjid", "MM-7").forEach { waitForText(it) }
    }
}
