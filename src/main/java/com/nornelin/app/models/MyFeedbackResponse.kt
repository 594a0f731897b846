/*
 * Reply with a success flag, a message and FeedbackHistory entries, which default to empty.
 */
package com.nornelin.app.models

data class MyFeedbackResponse(
    val success: Boolean,
    val message: String,
    val feedback: List<FeedbackHistory> = emptyList()
)
