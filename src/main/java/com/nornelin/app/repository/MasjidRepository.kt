/*
 * Wraps the masjid API calls so that callers can branch on the result. The search returns an empty
 * list when the response fails. The other methods catch any Exception and return a Kotlin Result
 * holding either the payload, or an exception built from the server's error text or a fixed
 * message. The calls that create and list listings also log details under the MASJID_API tag.
 */
package com.nornelin.app.repository

import android.util.Log
import com.nornelin.app.models.CreateMasjidListingRequest
import com.nornelin.app.models.CreateMasjidListingResponse
import com.nornelin.app.models.District
import com.nornelin.app.models.MasjidListing
import com.nornelin.app.models.MasjidSearchItem
import com.nornelin.app.models.State
import com.nornelin.app.network.RetrofitClient

class MasjidRepository {

    suspend fun searchRegisteredMasjid(
        keyword: String
    ): List<MasjidSearchItem> {

        val response = RetrofitClient.api.searchRegisteredMasjid(keyword)
        // Success false gives an empty list. Exceptions from the call are not caught here, unlike
        // in the methods that return a Result.
        return if (response.success) {
            response.masjids
        } else {
            emptyList()
        }
    }

    suspend fun createMasjidListing(
        request: CreateMasjidListingRequest
    ): Result<CreateMasjidListingResponse> {

        return try {

            val response = RetrofitClient.api.createMasjidListing(request)

            // These logs run only after the call returns. A thrown exception skips them and is
            // logged by the catch block instead.
            Log.d("MASJID_API", "Request = $request")
            Log.d("MASJID_API", "HTTP Code = ${response.code()}")

            // The error body can only be read once, so keep it for both the log and the failure
            val errorText =
                if (response.isSuccessful) null else response.errorBody()?.string()

            if (response.isSuccessful) {
                Log.d("MASJID_API", "Body = ${response.body()}")
            } else {
                Log.d("MASJID_API", "Error = $errorText")
            }

            // A 2xx response with an empty body takes the failure branch. In that case errorText
            // is null, so the fixed message is used.
            if (response.isSuccessful && response.body() != null) {
                Result.success(response.body()!!)

            } else {

                val errorMessage =
                    errorText
                        ?: "Unable to submit masjid listing."

                Result.failure(Exception(errorMessage))
            }

        } catch (e: Exception) {

            Log.e("MASJID_API", "EXCEPTION", e)

            Result.failure(e)
        }
    }

    suspend fun getStates(): Result<List<State>> {

        return try {

            val response = RetrofitClient.api.getStates()

            // The response's success flag decides the outcome here. A false flag gives a generic
            // failure with no server message attached.
            if (response.success) {
                Result.success(response.states)
            } else {
                Result.failure(Exception("Unable to load states."))
            }

        } catch (e: Exception) {
            Result.failure(e)
        }
    }

    suspend fun getDistricts(stateId: Int): Result<List<District>> {

        return try {

            val response = RetrofitClient.api.getDistricts(stateId)

            if (response.success) {
                Result.success(response.districts)
            } else {
                Result.failure(Exception("Unable to load districts."))
            }

        } catch (e: Exception) {
            Result.failure(e)
        }
    }

    suspend fun getUserMasjidListings(
        userId: Int
    ): Result<List<MasjidListing>> {

        return try {

            val response = RetrofitClient.api.getUserMasjidListings(userId)

            Log.d("MASJID_API", "Fetching listings for User ID = $userId")
            Log.d("MASJID_API", "HTTP Code = ${response.code()}")

            // There are two checks: the HTTP status and non-null body first, then the body's own
            // success flag. Each check has its own failure message.
            if (response.isSuccessful && response.body() != null) {

                val responseBody: CreateMasjidListingResponse =
                    response.body()!!

                if (responseBody.success) {

                    // A successful response with no listings gives an empty list, not a failure.
                    Result.success(
                        responseBody.listings ?: emptyList()
                    )

                } else {

                    Result.failure(
                        Exception(
                            responseBody.message
                                ?: "Failed to load listings."
                        )
                    )
                }

            } else {

                // Here the error body is read once, directly, because it is not logged as it is in
                // createMasjidListing.
                val errorMessage =
                    response.errorBody()?.string()
                        ?: "Unable to fetch listings."

                Result.failure(Exception(errorMessage))
            }

        } catch (e: Exception) {

            Log.e("MASJID_API", "EXCEPTION IN GET_LISTINGS", e)

            Result.failure(e)
        }
    }
}
