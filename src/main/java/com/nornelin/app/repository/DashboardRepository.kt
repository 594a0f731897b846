/*
 * Fetches one user's dashboard summary through the shared API client and returns its response
 * unchanged.
 */
package com.nornelin.app.repository

import com.nornelin.app.models.DashboardSummaryResponse
import com.nornelin.app.network.RetrofitClient

class DashboardRepository {

    suspend fun getDashboardSummary(userId: Int): DashboardSummaryResponse {
        return RetrofitClient.api.getDashboardSummary(userId)
    }
}
