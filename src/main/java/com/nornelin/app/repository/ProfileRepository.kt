/*
 * Gives profile screens one suspend call per profile section, each a get by user id or an update
 * with a request object, and passes every call straight to RetrofitClient.api, returning the
 * result unchanged. The class holds no state, so calls may run in any order. Only two methods do
 * more than delegate: the address update logs its request and response, and the masjid search
 * turns an unsuccessful reply into an empty list. Nothing here catches exceptions, so failures
 * from the api reach the caller's coroutine.
 */
package com.nornelin.app.repository

import android.util.Log
import com.nornelin.app.models.AdditionalInformationResponse
import com.nornelin.app.models.AddressInformationResponse
import com.nornelin.app.models.ContactInformationResponse
import com.nornelin.app.models.EducationInformationResponse
import com.nornelin.app.models.GovernmentInformationResponse
import com.nornelin.app.models.HealthInformationResponse
import com.nornelin.app.models.MasjidMembershipResponse
import com.nornelin.app.models.MasjidSearchItem
import com.nornelin.app.models.ProfessionalInformationResponse
import com.nornelin.app.models.ProfileResponse
import com.nornelin.app.models.UpdateAdditionalInformationRequest
import com.nornelin.app.models.UpdateAdditionalInformationResponse
import com.nornelin.app.models.UpdateAddressInformationRequest
import com.nornelin.app.models.UpdateAddressInformationResponse
import com.nornelin.app.models.UpdateContactInformationRequest
import com.nornelin.app.models.UpdateContactInformationResponse
import com.nornelin.app.models.UpdateEducationInformationRequest
import com.nornelin.app.models.UpdateEducationInformationResponse
import com.nornelin.app.models.UpdateGovernmentInformationRequest
import com.nornelin.app.models.UpdateGovernmentInformationResponse
import com.nornelin.app.models.UpdateHealthInformationRequest
import com.nornelin.app.models.UpdateHealthInformationResponse
import com.nornelin.app.models.UpdateMasjidMembershipRequest
import com.nornelin.app.models.UpdateMasjidMembershipResponse
import com.nornelin.app.models.UpdatePersonalInformationRequest
import com.nornelin.app.models.UpdatePersonalInformationResponse
import com.nornelin.app.models.UpdateProfessionalInformationRequest
import com.nornelin.app.models.UpdateProfessionalInformationResponse
import com.nornelin.app.models.UploadPhotoResponse
import com.nornelin.app.network.RetrofitClient
import okhttp3.MultipartBody
import okhttp3.RequestBody

/**
 * Every method reads RetrofitClient.api at call time, so no connection or cached data lives in an
 * instance.
 */
class ProfileRepository {

    /**
     * Returns all sections in one ProfileResponse, while the per-section getters below each fetch
     * a single section for the same user id.
     */
    suspend fun getCompleteProfile(userId: Int): ProfileResponse {
        return RetrofitClient.api.getCompleteProfile(userId)
    }

    /**
     * Unlike the getters, updates take no separate user id, so whatever identifies the user has to
     * be inside the request already, as for every update below.
     */
    suspend fun updatePersonalInformation(
        request: UpdatePersonalInformationRequest
    ): UpdatePersonalInformationResponse {
        return RetrofitClient.api.updatePersonalInformation(request)
    }

    suspend fun getContactInformation(
        userId: Int
    ): ContactInformationResponse {
        return RetrofitClient.api.getContactInformation(userId)
    }

    suspend fun updateContactInformation(
        request: UpdateContactInformationRequest
    ): UpdateContactInformationResponse {
        return RetrofitClient.api.updateContactInformation(request)
    }

    suspend fun getAddressInformation(
        userId: Int
    ): AddressInformationResponse {
        return RetrofitClient.api.getAddressInformation(userId)
    }

    suspend fun updateAddressInformation(
        request: UpdateAddressInformationRequest
    ): UpdateAddressInformationResponse {

        // Written at debug level before the call, so the payload reaches the log even if the call
        // then throws.
        Log.d(
            "ADDRESS_REQUEST",
            request.toString()
        )

        // An exception here skips the response log below and propagates to the caller.
        val response =
            RetrofitClient.api.updateAddressInformation(
                request
            )

        // Reached only after a normal return, and the response is then handed back unchanged.
        Log.d(
            "ADDRESS_RESPONSE",
            response.toString()
        )

        return response
    }

    suspend fun getEducationInformation(
        userId: Int
    ): EducationInformationResponse {
        return RetrofitClient.api.getEducationInformation(userId)
    }

    suspend fun updateEducationInformation(
        request: UpdateEducationInformationRequest
    ): UpdateEducationInformationResponse {
        return RetrofitClient.api.updateEducationInformation(request)
    }

    suspend fun getProfessionalInformation(
        userId: Int
    ): ProfessionalInformationResponse {
        return RetrofitClient.api.getProfessionalInformation(userId)
    }

    suspend fun updateProfessionalInformation(
        request: UpdateProfessionalInformationRequest
    ): UpdateProfessionalInformationResponse {
        return RetrofitClient.api.updateProfessionalInformation(request)
    }

    suspend fun getGovernmentInformation(
        userId: Int
    ): GovernmentInformationResponse {
        return RetrofitClient.api.getGovernmentInformation(userId)
    }

    suspend fun updateGovernmentInformation(
        request: UpdateGovernmentInformationRequest
    ): UpdateGovernmentInformationResponse {
        return RetrofitClient.api.updateGovernmentInformation(request)
    }

    suspend fun getHealthInformation(
        userId: Int
    ): HealthInformationResponse {
        return RetrofitClient.api.getHealthInformation(userId)
    }

    suspend fun updateHealthInformation(
        request: UpdateHealthInformationRequest
    ): UpdateHealthInformationResponse {
        return RetrofitClient.api.updateHealthInformation(request)
    }

    suspend fun getAdditionalInformation(
        userId: Int
    ): AdditionalInformationResponse {
        return RetrofitClient.api.getAdditionalInformation(userId)
    }

    suspend fun updateAdditionalInformation(
        request: UpdateAdditionalInformationRequest
    ): UpdateAdditionalInformationResponse {
        return RetrofitClient.api.updateAdditionalInformation(request)
    }

    suspend fun getMasjidMembership(
        userId: Int
    ): MasjidMembershipResponse {
        return RetrofitClient.api.getMasjidMembership(userId)
    }

    suspend fun updateMasjidMembership(
        request: UpdateMasjidMembershipRequest
    ): UpdateMasjidMembershipResponse {
        return RetrofitClient.api.updateMasjidMembership(request)
    }

    /**
     * The keyword is sent as given, with no trimming or empty check here.
     */
    suspend fun searchRegisteredMasjid(
        keyword: String
    ): List<MasjidSearchItem> {

        val response =
            RetrofitClient.api.searchMasjid(keyword)

        // When success is false, the masjids field is ignored and an empty list comes back, so
        // callers cannot tell a failed search from one with no matches. For example, a reply with
        // success false and two masjids still yields an empty list.
        return if (response.success) response.masjids else emptyList()
    }

    /**
     * The caller builds both multipart pieces, and userId comes in as a RequestBody rather than an
     * Int so that it travels as a form field beside the photo.
     */
    suspend fun uploadProfilePhoto(
        photo: MultipartBody.Part,
        userId: RequestBody
    ): UploadPhotoResponse {

        // The reply is returned as is, with its success flag left unchecked, unlike in
        // searchRegisteredMasjid.
        return RetrofitClient.api.uploadProfilePhoto(photo, userId)

    }
}
