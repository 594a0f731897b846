/*
 * Reply to a feedback submission; ticket_number is nullable and defaults to empty.
 */
package com.nornelin.app.models

data class SubmitFeedbackResponse(
    val success: Boolean,
    val message: String,
    val ticket_number: String? = ""
)
