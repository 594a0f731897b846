/*
 * Part of the stand-in for the PHP back end (see StubServer.kt): get_registered_masjid.php,
 * create_donation_order.php, verify_donation_payment.php and get_donation_receipt.php.
 */
package com.nornelin.app.stub

import com.google.gson.JsonObject
import java.time.LocalDate
import javax.crypto.Mac
import javax.crypto.spec.SecretKeySpec
import kotlin.math.roundToInt

/** The stub's own Razorpay key pair: the id goes to checkout, the secret signs and checks payments. */
const val RAZORPAY_KEY_ID = "rzp_test_stub0001"
const val RAZORPAY_KEY_SECRET = "stub_key_secret_0001"

/** Razorpay's payment signature: HMAC-SHA256 hex of "order_id|payment_id" with the key secret. */
fun razorpaySignature(orderId: String, paymentId: String): String =
    Mac.getInstance("HmacSHA256").apply { init(SecretKeySpec(RAZORPAY_KEY_SECRET.toByteArray(), "HmacSHA256")) }
        .doFinal("$orderId|$paymentId".toByteArray()).joinToString("") { "%02x".format(it) }

private fun JsonObject.str(key: String): String = get(key)?.takeIf { !it.isJsonNull }?.asString ?: ""

/** The masjid that a member is registered with (the users row's masjid_id names its id or code). */
fun memberMasjid(s: StubServer, userId: Int): JsonObject? {
    val masjidId = s.find("users", userId)?.str("masjid_id") ?: ""
    return s.table("masjids").firstOrNull { masjidId.isNotEmpty() && (masjidId == it.str("id") || masjidId == it.str("masjid_id")) }
}

fun registerDonations(s: StubServer) {
    // The app sends no id: the masjid is the one of the member who last logged in.
    s.route("get_registered_masjid.php") {
        memberMasjid(s, s.currentUserId) ?: StubReply(404, mapOf("success" to false, "message" to "No registered masjid"))
    }

    s.route("create_donation_order.php") { req ->
        val amount = req.param("amount")?.toDoubleOrNull() ?: 0.0
        if (amount <= 0) return@route StubReply(400, mapOf("success" to false, "message" to "Invalid amount"))
        val fields = listOf("user_id", "donation_type", "donation_destination", "purpose_note", "anonymous_donation", "beneficiary_type", "beneficiary_masjid_id")
        val donation = s.insert("donations", s.obj(*fields.map { it to req.param(it) }.toTypedArray(), "amount" to amount, "status" to "created",
            "donated_on" to LocalDate.now().toString()))
        val id = donation.get("id").asInt
        donation.addProperty("order_id", "order_STUB%08d".format(id))
        mapOf("success" to true, "donation_id" to id, "order_id" to donation.str("order_id"), "key" to RAZORPAY_KEY_ID,
            "amount" to (amount * 100).roundToInt(), "currency" to "INR", "message" to "Order created")
    }

    s.route("verify_donation_payment.php") { req ->
        val donation = s.find("donations", req.int("donation_id"))
            ?: return@route mapOf("success" to false, "message" to "Donation not found")
        val orderId = donation.str("order_id")
        val paymentId = req.param("razorpay_payment_id") ?: ""
        if (req.param("razorpay_order_id") != orderId || req.param("razorpay_signature") != razorpaySignature(orderId, paymentId))
            return@route mapOf("success" to false, "donation_id" to donation.str("id"), "message" to "Payment verification failed: invalid signature")
        donation.addProperty("status", "paid")
        donation.addProperty("payment_id", paymentId)
        donation.addProperty("receipt_no", "RCPT-%06d".format(donation.get("id").asInt))
        mapOf("success" to true, "receipt_no" to donation.str("receipt_no"), "donation_id" to donation.str("id"), "message" to "Payment verified")
    }

    // The receipt of a paid donation, from what it holds: a community fund donation has no masjid.
    s.route("get_donation_receipt.php") { req ->
        val donation = s.find("donations", req.int("donation_id"))?.takeIf { it.str("status") == "paid" }
            ?: return@route StubReply(404, mapOf("success" to false, "message" to "No paid donation with this id"))
        val userId = donation.str("user_id").toIntOrNull() ?: 0
        val masjid = when (donation.str("beneficiary_type")) {
            "REGISTERED_MASJID" -> memberMasjid(s, userId)
            "OTHER_MASJID" -> s.find("masjids", donation.str("beneficiary_masjid_id").toIntOrNull() ?: 0)
            else -> null
        }
        mapOf("donation_id" to donation.str("id"), "receipt_no" to donation.str("receipt_no"),
            "donor_name" to if (donation.str("anonymous_donation") == "Yes") "Anonymous" else s.find("users", userId)?.str("full_name") ?: "",
            "masjid_name" to (masjid?.str("masjid_name") ?: ""), "donation_category" to donation.str("donation_type"),
            "amount" to donation.str("amount"), "payment_id" to donation.str("payment_id"), "donated_on" to donation.str("donated_on"))
    }
}
