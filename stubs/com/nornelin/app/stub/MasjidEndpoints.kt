/*
 * Part of the stand-in for the PHP back end (see StubServer.kt): masjid/create_masjid_listing.php,
 * user/masjid-listings, submit_feedback.php and get_my_feedback.php.
 */
package com.nornelin.app.stub

import com.google.gson.JsonObject
import java.time.LocalDate

private fun JsonObject.str(key: String): String = get(key)?.takeIf { !it.isJsonNull }?.asString ?: ""

/** Masjid listings and feedback endpoints. */
fun registerMasjid(s: StubServer) {
    s.route("masjid/create_masjid_listing.php") { req ->
        val missing = listOf("masjid_name" to "Masjid name", "masjid_type" to "Masjid type", "district" to "District")
            .firstOrNull { req.param(it.first).isNullOrBlank() }
        if (missing != null || req.int("state_id") == 0)
            return@route mapOf("success" to false, "message" to "${missing?.second ?: "State"} is required")
        // A guest (user_id 0, no session) may list a masjid too: it is stored with no owner.
        val listing = s.insert("masjid_listings", req.json!!.deepCopy().apply { if (req.int("user_id") == 0) remove("user_id") })
        val code = "MSJ%05d".format(listing.get("id").asInt)
        listing.addProperty("masjid_id", code)
        listing.addProperty("state_name", s.find("states", req.int("state_id"))?.str("state_name") ?: "")
        listing.addProperty("submitted_on", LocalDate.now().toString())
        listing.addProperty("listing_status", "Pending")
        mapOf("success" to true, "message" to "Masjid listing submitted successfully", "listing_id" to listing.get("id").asInt,
            "masjid_code" to code, "listing_status" to "Pending")
    }

    s.route("user/masjid-listings") { req ->
        mapOf("success" to true, "message" to "Masjid listings", "listings" to s.table("masjid_listings").filter { it.str("user_id") == req.param("user_id") })
    }

    s.route("submit_feedback.php") { req ->
        if (req.param("subject").isNullOrBlank() || req.param("message").isNullOrBlank())
            return@route mapOf("success" to false, "message" to "Subject and message are required")
        val keys = listOf("user_id", "feedback_type", "priority", "subject", "rating", "message")
        val ticket = s.insert("feedback", s.obj(*keys.map { it to req.param(it) }.toTypedArray(), "admin_reply" to "", "status" to "Open",
            "created_date" to LocalDate.now().toString()))
        ticket.addProperty("ticket_number", "FB%05d".format(ticket.get("id").asInt))
        mapOf("success" to true, "message" to "Feedback submitted successfully", "ticket_number" to ticket.str("ticket_number"))
    }

    s.route("get_my_feedback.php") { req ->
        mapOf("success" to true, "message" to "Feedback history", "feedback" to s.table("feedback").filter { it.str("user_id") == req.param("user_id") })
    }
}
