/*
 * Exercises the jobs module for user 1 against seeded jobs and applications: listing and search,
 * applying through a confirmation dialog, posting and drafting jobs, the member's own
 * applications, and managing posted jobs. Tests reach the list through openJobs, which logs in and
 * waits for a seeded job title. They then check the screens and the stub's jobs and
 * job_applications tables. gone and back are local copies of waits and navigation used by the
 * other screen tests.
 */
package com.nornelin.app

import android.os.Looper
import androidx.compose.ui.test.assertCountEquals
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.onAllNodesWithContentDescription
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.compose.ui.test.performTextInput
import androidx.compose.ui.test.performTextReplacement
import com.nornelin.app.stub.StubServer
import org.junit.Assert.assertEquals
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

// A tall screen keeps every card of the short lists composed.
@Config(qualifiers = "w400dp-h1600dp")
class JobsTest : AppTest() {

    /**
     * The member's applications, in table order. The seeded one comes first and each new one is
     * appended.
     */
    private fun applications() = StubServer.table("job_applications").filter { it.get("user_id").asInt == 1 }

    private fun openJobs() {
        login()
        // More than one clickable node can read Jobs, so the first is used.
        rule.onAllNodes(hasText("Jobs") and hasClickAction()).onFirst().performClick()
        waitForText("Accountant")
    }

    private fun gone(text: String) = rule.waitUntil(10_000) {
        shadowOf(Looper.getMainLooper()).idle()
        rule.onAllNodesWithText(text).fetchSemanticsNodes().isEmpty()
    }

    private fun back() = scenario.onActivity { it.onBackPressedDispatcher.onBackPressed() }

    @Test
    fun listShowsPublishedJobsAndSearchFiltersByDesignationOrCompany() {
        openJobs()
        waitForText("Teacher")
        // The query matches the second job through its company rather than its designation, so the
        // first job must drop out.
        rule.onNodeWithText("Search Jobs").performTextInput("noor")
        gone("Accountant")
        rule.onNodeWithText("Teacher").assertExists()
        // An upper-case query still finds the Accountant job, so the search ignores case.
        rule.onNodeWithText("Search Jobs").performTextReplacement("ACCOUNT")
        gone("Teacher")
        rule.onNodeWithText("Accountant").assertExists()
    }

    @Test
    fun applyAsksConfirmationThenShowsAppliedAndListsInMyApplications() {
        openJobs()
        rule.onAllNodesWithText("View")[1].performClick()
        // The second job's detail already shows the applied badge because of the seeded
        // application.
        waitForText("APPLIED ✓") // Teacher, seeded as applied
        back()
        rule.onAllNodesWithText("Apply")[0].performClick()
        waitForText("APPLY NOW")
        // On a job the member did not post and has not applied to, no contact details are shown.
        rule.onAllNodesWithText("Contact Person", substring = true).assertCountEquals(0)
        rule.onNodeWithText("APPLY NOW").performClick()
        rule.onNodeWithText("Are you sure you want to apply for this job?").assertExists()
        // Cancelling closes the dialog without applying, as the unchanged count of one below
        // shows.
        rule.onNodeWithText("Cancel").performClick()
        rule.onNodeWithText("APPLY NOW").performClick()
        assertEquals(1, applications().size)
        // This Apply is the dialog's confirm button. After the second APPLY NOW press it is the
        // only node with that exact text.
        rule.onNodeWithText("Apply").performClick()
        waitForToast("Application submitted")
        waitForText("APPLIED ✓")
        // The seeded application for job 2 is followed by the new one for job 1.
        assertEquals(listOf(2, 1), applications().map { it.get("job_id").asInt })
        assertEquals(2, applications().size)
        back()
        rule.onNodeWithText("Applications").performClick()
        waitForText("Status: Under Review")
        rule.onNodeWithText("Crescent Traders").assertExists()
    }

    @Test
    fun postedJobIsListedAndDraftStaysOut() {
        openJobs()
        // Fills only the four text fields that a post needs and presses either the publish or the
        // draft button. Each press returns to the list.
        fun post(designation: String, button: String, message: String) {
            rule.onNodeWithText("Post Job").performClick()
            listOf("Company Name" to "Green Farms", "Contact Person" to "Yusuf", "Job Title" to designation,
                "Designation" to designation).forEach { (label, value) ->
                rule.onNodeWithText(label).performScrollTo().performTextInput(value)
            }
            rule.onNodeWithText(button).performScrollTo().performClick()
            waitForToast(message)
            waitForText("Accountant")
        }
        post("Driver", "POST JOB", "Job posted successfully")
        post("Cook", "SAVE DRAFT", "Job saved as draft")
        waitForText("Driver")
        // A draft must stay out of the public list.
        rule.onNodeWithText("Cook").assertDoesNotExist()
        // Index 2 is the third card, which is the newly posted job after the two seeded ones.
        rule.onAllNodesWithText("View")[2].performClick()
        // The poster of the job is shown its contact line.
        waitForText("Contact Person: Yusuf") // the poster sees the contact
        back()
        rule.onNodeWithText("My Jobs").performClick()
        waitForText("Status: published")
        listOf("Driver", "Cook", "Status: draft").forEach { rule.onNodeWithText(it).assertExists() }
    }

    @Test
    fun myApplicationsShowStatusAndRemindShowsServerMessage() {
        openJobs()
        rule.onNodeWithText("Applications").performClick()
        waitForText("Status: Interview")
        rule.onNodeWithText("Teacher").assertExists()
        rule.onNodeWithText("Remind Me").performClick()
        waitForToast("Reminder sent to Al Noor School")
        // Each Remind Me press increments the application's reminder counter in the stub.
        assertEquals(1, applications()[0].get("reminders").asInt)
    }

    @Test
    fun myPostedJobsDeleteAndApplicantsButtonsToast() {
        // Two published jobs are inserted for user 1 before login, so My Jobs has rows to delete.
        listOf("Driver", "Cook").forEach {
            StubServer.insert("jobs", StubServer.obj("user_id" to 1, "job_id" to "JOB-$it", "job_title" to it,
                "designation" to it, "company_name" to "Green Farms", "vacancies" to "2", "status" to "published"))
        }
        openJobs()
        rule.onNodeWithText("My Jobs").performClick()
        waitForText("Cook")
        // Deletes the first of the member's jobs, which is the Driver row inserted first.
        rule.onAllNodesWithContentDescription("Delete Job")[0].performClick()
        waitForToast("Job deleted successfully")
        gone("Driver")
        // Only the deleted row leaves the table, and the rest keep their order.
        assertEquals(listOf("Accountant", "Teacher", "Cook"), StubServer.table("jobs").map { it.get("designation").asString })
        rule.onNodeWithText("Applications").performClick()
        waitForText("Job Applications")
        // Each button acts on the first applicant card, and each has its own toast.
        listOf("Interview" to "Interview Selected", "Select" to "Applicant Selected", "Reject" to "Applicant Rejected")
            .forEach { (button, toast) ->
                rule.onAllNodesWithText(button)[0].performClick()
                waitForToast(toast)
            }
    }
}
