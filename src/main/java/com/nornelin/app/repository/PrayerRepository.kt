/*
 * Fetches prayer times for a latitude and longitude through the shared API client, returning its
 * response unchanged.
 */
package com.nornelin.app.repository

import com.nornelin.app.models.PrayerTimeResponse
import com.nornelin.app.network.RetrofitClient

class PrayerRepository {

    suspend fun getPrayerTimes(
        latitude: Double,
        longitude: Double
    ): PrayerTimeResponse {
        return RetrofitClient.api.getPrayerTimes(latitude, longitude)
    }
}
