/*
 * Wraps the registration call and the state and district lookups as suspend functions that
 * delegate to RetrofitClient.api, returning its responses unchanged and letting its exceptions
 * reach the caller.
 */
package com.nornelin.app.repository

import com.nornelin.app.models.DistrictResponse
import com.nornelin.app.models.RegisterRequest
import com.nornelin.app.models.RegisterResponse
import com.nornelin.app.models.StateResponse
import com.nornelin.app.network.RetrofitClient

class RegistrationRepository {

    suspend fun registerUser(
        request: RegisterRequest

    ): RegisterResponse {

        return RetrofitClient.api.register(request)
    }

    suspend fun getStates(): StateResponse {
        return RetrofitClient.api.getStates()
    }

    suspend fun getDistricts(stateId: Int): DistrictResponse {

        return RetrofitClient.api.getDistricts(stateId)
    }
}
