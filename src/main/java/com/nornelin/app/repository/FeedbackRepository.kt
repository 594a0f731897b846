/*
 * Submits feedback and fetches a user's own feedback through the shared API client. Neither call
 * catches errors, so failures reach the caller as exceptions.
 */
package com.nornelin.app.repository

import com.nornelin.app.models.MyFeedbackResponse
import com.nornelin.app.models.SubmitFeedbackRequest
import com.nornelin.app.models.SubmitFeedbackResponse
import com.nornelin.app.network.RetrofitClient

class FeedbackRepository {

    suspend fun submitFeedback(request: SubmitFeedbackRequest): SubmitFeedbackResponse {
        return RetrofitClient.api.submitFeedback(request)
    }

    suspend fun getMyFeedback(userId: Int): MyFeedbackResponse {
        return RetrofitClient.api.getMyFeedback(userId)
    }
}
