/*
 * Drives the donation flows end to end against the stub back end. A logged-in member opens the
 * donation hub from the dashboard and fills the Donation Details form, and each Proceed creates an
 * order row that the test reads back from the stub's donations table. Checkout itself never runs:
 * checkoutOptions catches the Razorpay checkout intent that the activity starts for result and
 * reads its options, and reportPayment then calls the activity's onPaymentSuccess as the checkout
 * callback would. The other helpers act on the scenario that login launched, so each test starts
 * with openHub.
 */
package com.nornelin.app

import android.os.Looper
import androidx.compose.ui.test.assertCountEquals
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.compose.ui.test.performTextReplacement
import com.nornelin.app.stub.RAZORPAY_KEY_ID
import com.nornelin.app.stub.StubServer
import com.nornelin.app.stub.razorpaySignature
import com.razorpay.PaymentData
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowActivity.IntentForResult
import org.robolectric.shadows.ShadowToast

/** Donation hub, donation order and checkout, verified payment and its receipt, the other donation screens. */
@Config(qualifiers = "w400dp-h1600dp")
class DonationsTest : AppTest() {
    /**
     * A getter, so every access reads the stub's table again and sees orders added since the last
     * read.
     */
    private val donations get() = StubServer.table("donations")

    private fun openHub() {
        login()
        // Several clickable nodes can carry the text, so the first match is taken and the hub's
        // heading confirms the right one opened.
        rule.onAllNodes(hasText("Donation") and hasClickAction()).onFirst().performClick()
        waitForText("Support Your Masjid & Community")
    }

    /**
     * Scrolls before clicking because a card below the fold cannot be clicked until it is in view.
     */
    private fun open(card: String, shows: String) {
        rule.onNodeWithText(card).performScrollTo().performClick()
        waitForText(shows)
    }

    /**
     * Goes through the activity's back dispatcher, so Compose navigation pops exactly as a system
     * back press would.
     */
    private fun back() = scenario.onActivity { it.onBackPressedDispatcher.onBackPressed() }

    /**
     * The field is matched by its label plus a set-text action, so the label text elsewhere is not
     * hit. The toast history is reset just before Proceed, so later toast checks see only what
     * this press caused.
     */
    private fun proceed(amount: String) {
        rule.onNode(hasSetTextAction() and hasText("Amount")).performScrollTo().performTextReplacement(amount)
        ShadowToast.reset()
        rule.onNodeWithText("Proceed").performScrollTo().performClick()
    }

    /** Waits for checkout to be started for result and returns its options (the dashboard's location permission request, which has no component, is passed over). */
    private fun checkoutOptions(): JSONObject {
        // Holds the first qualifying start across polls; the elvis keeps it once found, because
        // each read of nextStartedActivityForResult removes that entry from the queue.
        var started: IntentForResult? = null
        rule.waitUntil(10_000) {
            shadowOf(Looper.getMainLooper()).idle()
            // An intent with no component is the dashboard's permission request; it is read off
            // the queue and dropped so that only the checkout start is kept.
            scenario.onActivity { started = started ?: shadowOf(it).nextStartedActivityForResult?.takeIf { r -> r.intent.component != null } }
            started != null
        }
        assertEquals("com.razorpay.CheckoutActivity", started!!.intent.component!!.className)
        // The request code must match the one the activity uses when it starts checkout.
        assertEquals(62442, started!!.requestCode)
        // The options travel as a JSON string extra under OPTIONS, and this parses them back into
        // an object.
        return JSONObject(started!!.intent.getStringExtra("OPTIONS")!!)
    }

    /**
     * Builds the PaymentData that checkout would hand back and delivers it straight to the
     * activity's success callback.
     */
    private fun reportPayment(orderId: String, paymentId: String, signature: String) {
        val data = PaymentData()
        // The setters are looked up by name and called reflectively with accessibility forced, so
        // the call works even when they are not public.
        listOf("setOrderId" to orderId, "setPaymentId" to paymentId, "setSignature" to signature).forEach { (setter, value) ->
            PaymentData::class.java.getDeclaredMethod(setter, String::class.java).apply { isAccessible = true }.invoke(data, value)
        }
        scenario.onActivity { it.onPaymentSuccess(paymentId, data) }
    }

    @Test
    fun hubOpensEachDonationScreen() {
        openHub()
        // Each pair is a hub card and a text that appears only on the screen it opens. After each
        // screen the test goes back and waits for the hub heading before opening the next card.
        listOf("Donate to Masjid / Community" to "Donation Details", "Donate Now" to "Ongoing Appeals",
            "My Donations" to "Your Donation History", "Create Campaign" to "Raise Funds For A Cause",
            "Campaign Donors" to "Total Raised : ₹8500.0").forEach { (card, shows) ->
            open(card, shows)
            back()
            waitForText("Support Your Masjid & Community")
        }
    }

    @Test
    fun donationDetailsLoadsTheMasjidChecksTheAmountAndOpensCheckoutForEachDestination() {
        openHub()
        open("Donate to Masjid / Community", "Donation Details")
        // Waits for the masjid data to load before the form's masjid row is checked.
        waitForText("101")
        rule.onNode(hasText("Masjid Name") and hasText("Jamia Masjid")).assertExists()
        // An empty amount, zero and non-numeric text each stop at a toast. The empty case gives a
        // different message from the two invalid ones.
        listOf("" to "Proceed button clicked", "0" to "Invalid donation amount", "abc" to "Invalid donation amount").forEach { (amount, toast) ->
            proceed(amount)
            waitForToast(toast)
        }
        // None of the three refused presses may create an order.
        assertTrue(donations.isEmpty())

        // Each triple is a destination card, the stored donation_destination and the stored
        // beneficiary_type; the index i also picks the amount, 250, 251 or 252.
        listOf(Triple("My Registered Masjid", "REGISTERED_MASJID", "REGISTERED_MASJID"),
            Triple("Another Registered Masjid", "SELECTED_MASJID", "OTHER_MASJID"),
            Triple("Community Welfare Fund", "COMMUNITY_WELFARE_FUND", "COMMUNITY_FUND")).forEachIndexed { i, (card, destination, beneficiary) ->
            rule.onAllNodesWithText(card).onFirst().performScrollTo().performClick()
            // Only the welfare fund (i = 2) needs a subtype, and that choice becomes its
            // donation_type.
            if (i == 2) rule.onNodeWithText("Medical Support").performScrollTo().performClick()
            // Only the other-masjid destination (i = 1) needs a search. The query "noor" must list
            // the matching masjid and drop the non-matching one before the match is picked.
            if (i == 1) {
                rule.onNode(hasSetTextAction() and hasText("Search Masjid")).performScrollTo().performTextReplacement("noor")
                waitForText("Masjid-e-Noor")
                rule.onAllNodesWithText("Juma Masjid").assertCountEquals(0)
                rule.onNodeWithText("Masjid-e-Noor").performClick()
                waitForText("Selected Masjid")
                rule.onNode(hasText("Selected Masjid") and hasText("Masjid-e-Noor")).assertExists()
            }
            proceed("25${i}")
            // Each pass adds exactly one order, so after pass i the table holds i + 1 rows.
            rule.waitUntil(10_000) { donations.size == i + 1 }
            val order = donations.last()
            // The expected beneficiary_masjid_id is "2" only for the searched masjid and "0"
            // otherwise. The type is "Medical Support" only for the welfare fund, and the amount
            // is stored as a decimal string, for example "251.0".
            assertEquals(listOf("1", destination, beneficiary, if (i == 1) "2" else "0", if (i == 2) "Medical Support" else "Monthly", "No", "25$i.0"),
                listOf("user_id", "donation_destination", "beneficiary_type", "beneficiary_masjid_id", "donation_type", "anonymous_donation", "amount")
                    .map { order.get(it).asString })
            val options = checkoutOptions()
            assertEquals(RAZORPAY_KEY_ID, options.getString("key"))
            // The checkout amount is the entered amount times 100, so "251" becomes 25100.
            assertEquals(25_000 + i * 100, options.getInt("amount"))
            assertEquals(order.get("order_id").asString, options.getString("order_id"))
            // Lets the main thread settle so the toast that follows the checkout start has been
            // posted.
            rule.waitForIdle()
            assertEquals("Request sent", ShadowToast.getTextOfLatestToast())
        }
    }

    /**
     * One order is paid twice, first with a bad signature and then with a good one.
     */
    @Test
    fun aWronglySignedPaymentIsRefusedAndASignedOneIsVerifiedIntoTheReceipt() {
        openHub()
        open("Donate to Masjid / Community", "Donation Details")
        proceed("500")
        val orderId = checkoutOptions().getString("order_id")
        // The signature is computed for a different payment id than the one reported, so it cannot
        // match the order and payment pair.
        reportPayment(orderId, "pay_TEST0001", razorpaySignature(orderId, "pay_OTHER"))
        waitForToast("Payment verification failed: invalid signature")
        // A refused payment leaves the member on the form, and the order stays in its created
        // status.
        rule.onNodeWithText("Donation Details").assertExists()
        assertEquals("created", donations.single().get("status").asString)

        // Signing the reported payment id itself makes the stub accept the payment, which marks
        // the order paid and stores the payment id.
        reportPayment(orderId, "pay_TEST0001", razorpaySignature(orderId, "pay_TEST0001"))
        waitForText("Donation Successful")
        assertEquals(listOf("paid", "pay_TEST0001"), listOf("status", "payment_id").map { donations.single().get(it).asString })
        // The receipt shows the payment id, the receipt number, the amount, the seeded masjid and
        // the default donation type.
        listOf("pay_TEST0001", "RCPT-000001", "₹500.0", "Jamia Masjid", "Monthly").forEach { waitForText(it) }
        back()
        waitForText("Donation Details")
        // After back from the receipt, the idle wait lets any new composition or activity start
        // happen before the two negative checks.
        rule.waitForIdle()
        rule.onAllNodesWithText("Donation Successful").assertCountEquals(0)
        // Leaving the receipt must not start checkout again.
        scenario.onActivity { assertEquals(null, shadowOf(it).nextStartedActivityForResult) }
    }

    @Test
    fun otherDonationScreensShowTheirContent() {
        openHub()
        open("My Donations", "Masjid Subscription")
        listOf("Receipt No : RCPT-1001", "Education Support", "Amount : ₹250").forEach { waitForText(it) }
        // Only the first of the receipt buttons is pressed; its toast names that receipt's number.
        rule.onAllNodesWithText("Download Receipt").onFirst().performClick()
        waitForToast("Downloading Receipt RCPT-1001")
        back()
        open("Donate Now", "Masjid Construction Fund")
        waitForText("Raised ₹320000 of ₹500000")
        back()
        open("Create Campaign", "Campaign Title")
        listOf("Description", "Target Amount", "End Date").forEach { waitForText(it) }
        back()
        open("Campaign Donors", "Total Raised : ₹8500.0")
        listOf("Rayyan Mohammed", "Ahmed Khan", "Receipt No : RCPT-2003").forEach { waitForText(it) }
    }
}
