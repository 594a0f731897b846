/*
 * Fetches one user's complete profile in its view shape through RetrofitClient.api.getViewProfile.
 */
package com.nornelin.app.repository

import com.nornelin.app.models.ViewProfileResponse
import com.nornelin.app.network.RetrofitClient

class ViewProfileRepository {

    suspend fun getCompleteProfile(userId: Int): ViewProfileResponse {
        return RetrofitClient.api.getViewProfile(userId)
    }

}
