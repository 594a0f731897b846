/*
 * Forwards the donation screens' calls to the shared API client. Every method except the search
 * returns the server's response as is. None of them catch errors, so any exception thrown by a
 * call reaches the caller.
 */
package com.nornelin.app.repository

import com.nornelin.app.models.DonationOrderRequest
import com.nornelin.app.models.DonationOrderResponse
import com.nornelin.app.models.DonationReceipt
import com.nornelin.app.models.DonationUser
import com.nornelin.app.models.MasjidSearchItem
import com.nornelin.app.models.VerifyDonationRequest
import com.nornelin.app.models.VerifyDonationResponse
import com.nornelin.app.network.RetrofitClient

class DonationRepository {

    suspend fun getUserProfile(): DonationUser {
        return RetrofitClient.api.getDonationUser()
    }

    suspend fun getRegisteredMasjid(): MasjidSearchItem {
        return RetrofitClient.api.getRegisteredMasjid()
    }

    suspend fun searchMasjid(keyword: String): List<MasjidSearchItem> {
        val response = RetrofitClient.api.searchMasjid(keyword)

        // A response with success false gives an empty list, so callers cannot tell a failed
        // search from one with no matches.
        return if (response.success) {
            response.masjids
        } else {
            emptyList()
        }
    }

    suspend fun createDonationOrder(
        request: DonationOrderRequest
    ): DonationOrderResponse {
        return RetrofitClient.api.createDonationOrder(request)
    }

    suspend fun verifyDonation(
        request: VerifyDonationRequest
    ): VerifyDonationResponse {
        return RetrofitClient.api.verifyDonation(request)
    }

    /**
     * The donation id is a String here, while the user ids in the other repositories are Ints.
     */
    suspend fun getReceipt(donationId: String): DonationReceipt {
        return RetrofitClient.api.getDonationReceipt(donationId)
    }
}
