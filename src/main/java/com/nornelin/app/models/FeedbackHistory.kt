/*
 * Holds one feedback record; only admin_reply and updated_at are nullable, defaulting to empty
 * strings when omitted.
 */
package com.nornelin.app.models

data class FeedbackHistory(
    val id: Int,
    val ticket_number: String,
    val feedback_type: String,
    val priority: String,
    val subject: String,
    val rating: Int,
    val message: String,
    val admin_reply: String? = "",
    val status: String,
    val created_date: String,
    val updated_at: String? = ""
)
