/*
 * Carries one user's feedback: type, priority, subject, rating and message text.
 */
package com.nornelin.app.models

data class SubmitFeedbackRequest(
    val user_id: Int,
    val feedback_type: String,
    val priority: String,
    val subject: String,
    val rating: Int,
    val message: String
)
