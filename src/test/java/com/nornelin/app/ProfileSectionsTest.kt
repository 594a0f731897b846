/*
 * Tests the profile section editors: each is loaded from seeded rows in the stub's profile_*
 * tables, edited through dropdowns and text fields, saved, and then read back both on View Profile
 * and by reopening the section. store seeds a section row for user 1 before login, and stored
 * reads the section's first row back. openSection navigates from the dashboard's Profile tile, or,
 * with loggedIn set, picks a card on the profile landing screen that must already be showing.
 * Several editors are lazy lists, so saveInList and list scroll the list to a node before it can
 * be clicked or checked.
 */
package com.nornelin.app

import android.os.Looper
import androidx.compose.ui.test.hasAnyAncestor
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasScrollToIndexAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.isPopup
import androidx.compose.ui.test.isSelectable
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.compose.ui.test.performScrollToNode
import androidx.compose.ui.test.performTextReplacement
import com.google.gson.JsonObject
import com.nornelin.app.stub.StubServer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

class ProfileSectionsTest : AppTest() {

    /**
     * Returns null when user 1 has no row in that section yet.
     */
    private fun stored(section: String): JsonObject? =
        StubServer.table("profile_$section").firstOrNull { it.get("user_id").asInt == 1 }

    /**
     * Writes the row straight into the stub table, so the editor finds it already there on first
     * load.
     */
    private fun store(section: String, vararg pairs: Pair<String, Any>) {
        StubServer.table("profile_$section").add(StubServer.obj("user_id" to 1, *pairs))
    }

    /** Dashboard's Profile tile, then the landing card [title]. */
    private fun openSection(title: String, loggedIn: Boolean = false) {
        if (!loggedIn) {
            login()
            // The dashboard has more than one clickable Profile node; the selectable one is left
            // out.
            rule.onNode(hasText("Profile") and hasClickAction() and !isSelectable()).performClick()
        }
        // Only the landing's card: a leaving View Profile still shows the same section titles.
        waitUntil { rule.onAllNodesWithText(title).fetchSemanticsNodes().size == 1 }
        // Scrolls before clicking, since lower cards start out of view.
        rule.onNodeWithText(title).performScrollTo().performClick()
    }

    private fun back() = scenario.onActivity { it.onBackPressedDispatcher.onBackPressed() }

    /** Waits for the field [label] to show [value]. */
    private fun shows(label: String, value: String) = waitUntil { rule.onAllNodes(hasText(label) and hasText(value)).fetchSemanticsNodes().isNotEmpty() }

    /**
     * Like rule.waitUntil, but the main looper is idled on each poll so that posted callbacks and
     * network results are handled.
     */
    private fun waitUntil(condition: () -> Boolean) = rule.waitUntil(10_000) {
        shadowOf(Looper.getMainLooper()).idle()
        condition()
    }

    /**
     * Opens the dropdown labelled [label] and picks [option] from its popup.
     */
    private fun pick(label: String, option: String) {
        rule.onNodeWithText(label).performScrollTo().performClick()
        // The option is matched only inside a popup, so the same text already shown in the field
        // is not clicked.
        rule.onNode(hasText(option) and hasAnyAncestor(isPopup())).performScrollTo().performClick()
    }

    /**
     * The editor's lazy list: the only node that offers scroll-to-index.
     */
    private fun list() = rule.onNode(hasScrollToIndexAction())

    /**
     * A button in a lazy list is not composed until it is scrolled into view. The list is scrolled
     * to it first, and then the button is clicked.
     */
    private fun saveInList(word: String) {
        list().performScrollToNode(hasText(word))
        rule.onNodeWithText(word).performClick()
    }

    /** Saved section: View Profile shows [value], and the section opened again loads it. */
    private fun readBack(section: String, label: String, value: String) {
        openSection("View Profile", loggedIn = true)
        waitForText(value)
        back()
        openSection(section, loggedIn = true)
        shows(label, value)
    }

    @Test
    fun educationLoadsSavesAndReadsBack() {
        store("education", "qualification" to "Diploma", "graduation_field" to "Science", "education_certificate" to "Physics")
        openSection("Education Information")
        // The seeded values must appear in the form before any edits are made.
        shows("Highest Qualification", "Diploma")
        shows("Specialization", "Physics")
        pick("Highest Qualification", "Master Degree")
        pick("Graduation Field / Stream", "Engineering & Tech")
        rule.onNodeWithText("Save").performScrollTo().performClick()
        waitForToast("Education Information Saved Successfully")
        // The new qualification replaces the seeded one in the stored row.
        assertEquals("Master Degree", stored("education")!!.get("qualification").asString)
        readBack("Education Information", "Graduation Field / Stream", "Engineering & Tech")
    }

    @Test
    fun refusedEducationSaveShowsServerMessageOnceAndKeepsEdits() {
        openSection("Education Information")
        pick("Graduation Field / Stream", "Law")
        // Counts toasts before the save, so that exactly one new toast can be required.
        val toasts = ShadowToast.shownToastCount()
        rule.onNodeWithText("Save").performScrollTo().performClick()
        // With no qualification chosen the stub refuses the save, and its message is shown after
        // the Save Failed prefix.
        waitForToast("Save Failed: Qualification is required")
        rule.waitForIdle()
        assertEquals(toasts + 1, ShadowToast.shownToastCount())
        shows("Graduation Field / Stream", "Law")
        // A refused save stores no row, and the picked value stays on screen.
        assertEquals(null, stored("education"))
    }

    @Test
    fun governmentLoadsSavesAndReadsBack() {
        store("government", "aadhaar_available" to "Yes", "pan_available" to "No")
        openSection("Government Information")
        shows("Aadhaar Card", "Yes")
        pick("PAN Card", "Yes")
        pick("Passport", "Yes")
        rule.onNodeWithText("Save").performScrollTo().performClick()
        waitForToast("Government Information Saved Successfully")
        assertEquals("Yes", stored("government")!!.get("passport_available").asString)
        openSection("View Profile", loggedIn = true)
        // The seeded Aadhaar and the two fields set to Yes each read Available, giving three.
        waitUntil { rule.onAllNodesWithText("Available").fetchSemanticsNodes().size == 3 }
        back()
        openSection("Government Information", loggedIn = true)
        shows("PAN Card", "Yes")
        shows("Passport", "Yes")
    }

    @Test
    fun healthLoadsSavesAndReadsBack() {
        store("health", "medical_conditions" to "Diabetes", "organ_donor" to "No")
        openSection("Health Information")
        shows("Medical Condition", "Diabetes")
        pick("Medical Condition", "Asthma")
        rule.onNodeWithText("Other Medical Condition").performScrollTo().performTextReplacement("Seasonal")
        pick("Organ Donor", "Yes")
        saveInList("Save")
        waitForToast("Health Information Saved Successfully")
        // The stored row is polled until it holds the new text, rather than read once after the
        // toast.
        waitUntil { stored("health")?.get("medical_condition_other")?.asString == "Seasonal" }
        assertEquals("Yes", stored("health")!!.get("organ_donor").asString)
        readBack("Health Information", "Medical Condition", "Asthma")
    }

    @Test
    fun additionalLoadsSavesAndReadsBack() {
        store("additional", "hobbies" to "Reading", "skills" to "Carpentry")
        openSection("Additional Information")
        shows("Hobbies", "Reading")
        rule.onNodeWithText("Skills / Expertise").performScrollTo().performTextReplacement("Plumbing")
        rule.onNodeWithText("Languages Known").performScrollTo().performTextReplacement("Urdu, Kannada")
        pick("Community Participation", "Active")
        saveInList("Save Additional Information")
        waitForToast("Additional Information Saved Successfully")
        waitUntil { stored("additional")?.get("skills")?.asString == "Plumbing" }
        assertEquals("Active", stored("additional")!!.get("community_participation").asString)
        readBack("Additional Information", "Languages Known", "Urdu, Kannada")
    }

    @Test
    fun refusedHealthAdditionalAndMembershipSavesSaySoAndStayOpen() {
        openSection("Health Information")
        // With the users table emptied, every later save is refused with the invalid-user message.
        StubServer.table("users").clear()
        listOf("Health Information" to "Save", "Additional Information" to "Save Additional Information",
            "Masjid Membership" to "Save & Continue").forEachIndexed { i, (section, save) ->
            if (i > 0) openSection(section, loggedIn = true)
            saveInList(save)
            waitForToast("Save Failed: Invalid user")
            rule.waitForIdle()
            // After a refused save the editor stays open, with its save button still there.
            rule.onNodeWithText(save).assertExists()
            back()
        }
    }

    @Test
    fun masjidMembershipSearchPickSaveAndReadBack() {
        store("masjid", "masjid_id" to 1, "masjid_name" to "Jamia Masjid", "registration_number" to "MM-1")
        openSection("Masjid Membership")
        shows("Membership Number", "MM-1")
        rule.onNodeWithText("Membership Number").performScrollTo().performTextReplacement("MM-42")
        // Scrolls the list down to the seeded selection line; this is also where the search field
        // is reached.
        list().performScrollToNode(hasText("Selected: Jamia Masjid"))
        rule.onNodeWithText("Search Masjid").performTextReplacement("noor")
        waitForText("Masjid-e-Noor")
        // The search keeps the matching masjid and drops the other one.
        assertTrue(rule.onAllNodes(hasText("Juma Masjid")).fetchSemanticsNodes().isEmpty())
        rule.onNodeWithText("Masjid-e-Noor").performScrollTo().performClick()
        waitForText("Selected: Masjid-e-Noor")
        saveInList("Save & Continue")
        waitForToast("Masjid Membership Saved Successfully")
        waitUntil { stored("masjid")?.get("masjid_name")?.asString == "Masjid-e-Noor" }
        assertEquals("MM-42", stored("masjid")!!.get("registration_number").asString)
        openSection("View Profile", loggedIn = true)
        waitForText("Masjid-e-Noor")
        back()
        openSection("Masjid Membership", loggedIn = true)
        shows("Membership Number", "MM-42")
        // performScrollToNode fails if no such node exists, so this checks that the reopened
        // section shows the new selection.
        list().performScrollToNode(hasText("Selected: Masjid-e-Noor"))
    }
}
