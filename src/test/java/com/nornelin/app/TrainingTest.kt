/*
 * Robolectric Compose tests of the training screens: the program list and details, applying for
 * oneself and for a family member, a refused application, and searching one's own applications.
 * apply drives the whole form, including file uploads: each picker launch is answered with a
 * content URI whose bytes are registered on the shadow content resolver. The tests check the
 * toasts and text on screen, and then the rows added to StubServer's training_applications table.
 */
package com.nornelin.app

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Looper
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasScrollToNodeAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.compose.ui.test.performScrollToNode
import androidx.compose.ui.test.performTextInput
import com.google.gson.JsonObject
import com.nornelin.app.stub.StubServer
import org.junit.Assert.assertEquals
import org.junit.Test
import org.robolectric.annotation.Config
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

// A phone-sized screen, so a whole application card (and its VIEW DETAILS button) fits in the list.
@Config(qualifiers = "w411dp-h891dp")
class TrainingTest : AppTest() {

    private fun applications() = StubServer.table("training_applications")

    private fun openTraining() {
        login()
        rule.onNode(hasText("Training") and hasClickAction()).performClick()
        waitForText("Skill Development")
    }

    /** Scrolls the screen's lazy list to the item showing [text]. */
    private fun show(text: String) = rule.onNode(hasScrollToNodeAction()).performScrollToNode(hasText(text, substring = true))

    /** Opens [program]'s form, fills it, picks the named files through the picker and submits. */
    private fun apply(program: String, member: String?, vararg files: Pair<String, String>) {
        show(program)
        rule.onNodeWithText(program).performClick()
        rule.onNodeWithText("APPLY NOW").performScrollTo().performClick()
        waitForText("Apply for Training")
        // A null member leaves the applicant type as it is, which the stored "Self" at 271 shows;
        // otherwise Family and the named member are chosen.
        if (member != null) {
            rule.onNodeWithText("Applicant Type").performClick()
            rule.onNodeWithText("Family").performClick()
            rule.onNodeWithText("Family Member").performClick()
            waitForText(member)
            rule.onNodeWithText(member).performClick()
        }
        rule.onNodeWithText("Annual Income").performScrollTo().performTextInput("180000")
        rule.onNodeWithText("Contact Name").performScrollTo().performTextInput("Ayesha Khalid")
        rule.onNodeWithText("Relationship").performScrollTo().performTextInput("Spouse")
        rule.onNodeWithText("Contact Mobile").performScrollTo().performTextInput("9876500001")
        // For each file, the activity the upload button started for a result is taken and answered
        // with RESULT_OK and the URI. The app can then read "<name> bytes" from it, and the form
        // should show "<title>: <name>". If nothing was started, nextStartedActivityForResult
        // gives null and the test fails.
        for ((title, name) in files) {
            rule.onNodeWithText("Upload $title").performScrollTo().performClick()
            val uri = Uri.parse("content://com.nornelin.test/$name")
            scenario.onActivity {
                shadowOf(it.contentResolver).registerInputStream(uri, "$name bytes".byteInputStream())
                val started = shadowOf(it).nextStartedActivityForResult
                shadowOf(it).receiveResult(started.intent, Activity.RESULT_OK, Intent().setData(uri))
            }
            waitForText("$title: $name")
        }
        rule.onNodeWithText("SUBMIT APPLICATION").performScrollTo().performClick()
    }

    /**
     * Gives null for a missing or JSON-null key, and any other value as its string, so 1 becomes
     * "1" and 180000.0 becomes "180000.0".
     */
    private fun fields(record: JsonObject, vararg keys: String) =
        keys.map { record.get(it)?.takeIf { v -> !v.isJsonNull }?.asString }

    private val allFiles = arrayOf("Resume" to "resume.pdf", "Aadhaar" to "aadhaar.pdf", "Photo" to "photo.jpg")

    @Test
    fun programsListThenDetails() {
        openTraining()
        waitForText("Computer Hardware")
        // The list is scrolled down and then back up, so the card clicked next is on screen.
        listOf("Tailoring & Fashion Design", "Mobile Phone Repair", "Digital Marketing", "Mobile Phone Repair").forEach(::show)
        rule.onNodeWithText("Mobile Phone Repair").performClick()
        waitForText("Diagnosis and repair of smartphones", substring = true)
        listOf("Electronics", "2 Months", "SSLC", "Masjid Skill Centre", "APPLY NOW").forEach { waitForText(it) }
    }

    @Test
    fun applyForSelfAndFamilyShowsNumberAndLists() {
        openTraining()
        apply("Mobile Phone Repair", null, *allFiles)
        waitForToast("Application No: ")
        val self = applications().last()
        // The toast must name the number stored in the newest row.
        assertEquals("Application Submitted. Application No: ${self.get("application_no").asString}", ShadowToast.getTextOfLatestToast())
        waitForText(self.get("application_no").asString, substring = true)
        scenario.onActivity { it.onBackPressedDispatcher.onBackPressed() }
        waitForText("Skill Development")
        apply("Digital Marketing", "Yusuf Khalid", *allFiles)
        waitForText("Applicant : Yusuf Khalid (Family)")
        val family = applications().last()
        waitForToast("Application No: ${family.get("application_no").asString}")
        waitForText(family.get("application_no").asString, substring = true)
        // Four rows: two held before the test and the two submitted here, as 282 also shows.
        assertEquals(4, applications().size)
        val keys = arrayOf("user_id", "program_id", "applicant_type", "family_member_id", "full_name")
        // Self applies to program 3 with no family member id; the family application at 272 goes
        // to program 4 for member 2.
        assertEquals(listOf("1", "3", "Self", null, "Amir Khalid"), fields(self, *keys))
        assertEquals(listOf("1", "4", "Family", "2", "Yusuf Khalid"), fields(family, *keys))
        // preferred_batch is never set by apply, so Morning is what the form sends unchanged; the
        // income typed as 180000 is stored as a double.
        assertEquals(listOf("resume.pdf", "aadhaar.pdf", "photo.jpg", "180000.0", "Spouse", "Morning"),
            fields(family, "resume_file", "aadhaar_file", "photo_file", "annual_income", "emergency_contact_relation", "preferred_batch"))
    }

    @Test
    fun applyingWithAFileMissingIsStopped() {
        openTraining()
        // Photo is left out, so the submit must be refused.
        apply("Computer Hardware", null, "Resume" to "resume.pdf", "Aadhaar" to "aadhaar.pdf")
        waitForToast("Please upload Photo")
        // No row is added, and the form stays open at 283.
        assertEquals(2, applications().size)
        waitForText("Apply for Training")
    }

    @Test
    fun myApplicationsListSearchAndDetails() {
        openTraining()
        rule.onNodeWithText("My Training Applications").performClick()
        waitForText("Application No : TRN-2026-002")
        show("Application No : TRN-2026-001")
        rule.onNodeWithText("Search Program").performTextInput("tailor")
        // The filter has taken effect once Computer Hardware is gone, which leaves one VIEW
        // DETAILS node for onNodeWithText.
        rule.waitUntil(10_000) {
            shadowOf(Looper.getMainLooper()).idle()
            rule.onAllNodesWithText("Computer Hardware").fetchSemanticsNodes().isEmpty()
        }
        rule.onNodeWithText("VIEW DETAILS").performClick()
        waitForText("TRN-2026-002")
        listOf("Tailoring & Fashion Design", "Ayesha Khalid", "Afternoon", "Malayalam", "Community Training Institute", "Husband")
            .forEach { waitForText(it) }
    }
}
