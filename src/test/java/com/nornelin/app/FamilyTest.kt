/*
 * Covers the family members screens for the seeded user whose user_id is 1: the list and the
 * dashboard's member count, adding a member with a date picker and a photo, refusing an incomplete
 * form, viewing, editing and deleting. Every test begins with login and, except the first, with
 * openFamily. Each result is checked twice: on screen, and in the stub's family_members table read
 * through members().
 */
package com.nornelin.app

import android.app.Activity
import android.app.DatePickerDialog
import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import android.os.Looper
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.hasAnySibling
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.compose.ui.test.performTextInput
import androidx.compose.ui.test.performTextReplacement
import com.nornelin.app.stub.StubServer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import java.io.File

/** On a phone-sized screen, so both seeded members' rows show at once. */
@Config(qualifiers = "w411dp-h891dp")
class FamilyTest : AppTest() {

    /**
     * Only rows owned by user 1 count. The expected list size and order follow the table's
     * insertion order.
     */
    private fun members() = StubServer.table("family_members").filter { it.get("user_id").asInt == 1 }

    private fun openFamily() {
        login()
        rule.onNode(hasText("Family") and hasClickAction()).performClick()
        // Waits for a seeded member's name, which shows that the list has loaded from the stub.
        waitForText("Ayesha Khalid")
    }

    /**
     * The reverse of waitForText: it idles the main looper on each poll and passes once no node
     * shows the text.
     */
    private fun gone(text: String) = rule.waitUntil(10_000) {
        shadowOf(Looper.getMainLooper()).idle()
        rule.onAllNodesWithText(text).fetchSemanticsNodes().isEmpty()
    }

    @Test
    fun listShowsStoredMembersAndDashboardCountMatches() {
        login()
        // The dashboard tile shows the count, a line break and "Members", so the expected text is
        // built from the table size at the time.
        waitForText("${members().size}\nMembers")
        rule.onNode(hasText("Family") and hasClickAction()).performClick()
        members().forEach { waitForText(it.get("full_name").asString) }
    }

    @Test
    fun addSendsEveryFieldAndPhotoAndShowsNewMember() {
        openFamily()
        rule.onNodeWithText("Add Family Member").performClick()
        rule.onNodeWithText("Name").performTextInput("Zainab Khalid")
        rule.onNodeWithText("Relationship").performClick()
        rule.onNodeWithText("Daughter").performClick()
        // The second radio button is chosen, and the stored gender is later expected to be Female.
        rule.onAllNodes(SemanticsMatcher.expectValue(SemanticsProperties.Role, Role.RadioButton))[1].performClick()
        // The clickable node that opens the picker is a sibling of the label, and it is only
        // reachable in the unmerged tree.
        rule.onNode(hasClickAction() and hasAnySibling(hasText("Date of Birth")), useUnmergedTree = true).performClick()
        (ShadowDialog.getLatestDialog() as DatePickerDialog).apply {
            // DatePicker months count from zero, so month 4 is May; this is why the stored dob is
            // expected as 20-May-2010.
            updateDate(2010, 4, 20)
            getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        }
        // Runs the date-set callback that the positive button posted, so the form holds the date
        // before scrolling on.
        shadowOf(Looper.getMainLooper()).idle()
        rule.onNodeWithText("Mobile").performScrollTo().performTextInput("9000011111")
        rule.onNodeWithText("Upload Photo").performScrollTo().performClick()
        // A real temporary file gives the picker result a file Uri that the app can open and
        // upload.
        val photo = File.createTempFile("zainab", ".png").apply { writeText("png") }
        scenario.onActivity {
            val started = shadowOf(it).nextStartedActivityForResult
            // Hands the pending picker request an OK result carrying the file's Uri, as the system
            // picker would return it.
            shadowOf(it).receiveResult(started.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(photo)))
        }
        waitForText("Photo Selected ✓")
        rule.onNodeWithText("Occupation").performScrollTo().performClick()
        rule.onNodeWithText("Student").performClick()
        rule.onNodeWithText("SAVE FAMILY MEMBER").performScrollTo().performClick()
        waitForToast("Family Member Added")
        waitForText("Zainab Khalid")
        val added = members().last()
        assertEquals(listOf("Zainab Khalid", "Daughter", "Female", "20-May-2010", "9000011111", "Student"),
            listOf("full_name", "relation", "gender", "dob", "mobile", "occupation").map { added.get(it).asString })
        // Only a lower bound is asserted, because the age is computed from the birth date against
        // the current clock.
        assertTrue(added.get("age").asInt >= 15)
        // Only the prefix is checked, since the rest of the stored file name is made up when the
        // upload is saved.
        assertTrue(added.get("photo").asString.startsWith("family_photo"))
    }

    @Test
    fun addWithEmptyRequiredFieldsIsRefused() {
        openFamily()
        rule.onNodeWithText("Add Family Member").performClick()
        rule.onNodeWithText("Name").performTextInput("Zainab Khalid")
        rule.onNodeWithText("SAVE FAMILY MEMBER").performScrollTo().performClick()
        waitForToast("Please fill all required fields")
        // The table still holds just the two seeded members.
        assertEquals(2, members().size)
    }

    @Test
    fun viewShowsOneMembersDetails() {
        openFamily()
        // Index 1 is the second card, which is the seeded son checked below.
        rule.onAllNodesWithText("View")[1].performClick()
        waitForText("Gender : Male")
        listOf("Yusuf Khalid", "Relation : Son", "Date of Birth : 02-Jan-2015", "Occupation : Student")
            .forEach { rule.onNodeWithText(it).assertExists() }
        rule.onNodeWithText("Back To Family Members").performClick()
        waitForText("Ayesha Khalid")
    }

    @Test
    fun editChangesMemberInListAndView() {
        openFamily()
        // Index 0 is the first seeded member. Her seeded occupation appearing in the form shows
        // that the form has loaded before the fields are replaced.
        rule.onAllNodesWithText("Edit")[0].performClick()
        waitForText("Teacher")
        rule.onNodeWithText("Full Name").performTextReplacement("Ayesha Begum")
        rule.onNodeWithText("Occupation").performTextReplacement("Doctor")
        rule.onNodeWithText("Update Family Member").performScrollTo().performClick()
        waitForToast("Family member updated")
        waitForText("Ayesha Begum")
        rule.onAllNodesWithText("View")[0].performClick()
        waitForText("Occupation : Doctor")
        // The change must reach the stub's row with id 1, and not only the list on screen.
        assertEquals("Ayesha Begum", StubServer.find("family_members", 1)!!.get("full_name").asString)
    }

    @Test
    fun deleteRemovesMemberFromList() {
        openFamily()
        waitForText("Yusuf Khalid")
        // Deletes the second card and then waits until its name is gone, leaving only the first
        // member in the table.
        rule.onAllNodesWithText("Delete")[1].performClick()
        waitForToast("Family member deleted")
        gone("Yusuf Khalid")
        assertEquals(listOf("Ayesha Khalid"), members().map { it.get("full_name").asString })
    }
}
