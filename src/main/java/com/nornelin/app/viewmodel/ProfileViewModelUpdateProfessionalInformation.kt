/*
 * Sends the current professional fields from the UI state through the profile repository and
 * publishes the outcome in _updateProfessionalResult.
 */
package com.nornelin.app.viewmodel

import com.nornelin.app.models.UpdateProfessionalInformationRequest
import com.nornelin.app.models.UpdateProfessionalInformationResponse

internal suspend fun ProfileViewModel.submitProfessionalInformation(userId: Int) {
    try {
        // Each field is read from the UI state at call time, so later edits are not sent.
        val request = UpdateProfessionalInformationRequest(
                user_id = userId,
                profession = _uiState.value.profession,
                designation = _uiState.value.designation,
                company_name = _uiState.value.companyName,
                experience = _uiState.value.experience,
                monthly_income = _uiState.value.monthlyIncome,
                professional_level = _uiState.value.professionalLevel
            )
        _updateProfessionalResult.value = profileRepository.updateProfessionalInformation(request)
    } catch (e: Exception) {
        // A thrown exception becomes a failed response carrying its localized message, or a fixed
        // fallback text when that message is null.
        _updateProfessionalResult.value = UpdateProfessionalInformationResponse(
            success = false,
            message = e.localizedMessage ?: "Network Error Occurred"
        )
    }
}
