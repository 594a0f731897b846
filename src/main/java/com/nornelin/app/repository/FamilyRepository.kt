/*
 * Fetches a user's family members through the shared API client, returning its response and
 * letting any exception propagate.
 */
package com.nornelin.app.repository

import com.nornelin.app.models.FamilyMemberResponse
import com.nornelin.app.network.RetrofitClient

class FamilyRepository {

    suspend fun getFamilyMembers(userId: Int): FamilyMemberResponse {
        return RetrofitClient.api.getFamilyMembers(userId)
    }
}
