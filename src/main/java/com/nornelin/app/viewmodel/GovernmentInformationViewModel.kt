/*
 * Holds the government documents form for one member in a single ProfileUiState flow.
 * loadGovernmentInformation copies the stored answers in, the six setters each replace one answer
 * as the user edits, and updateGovernmentInformation sends the whole set and publishes the
 * server's reply on updateGovernmentInformationResult. Loading and saving both run in
 * viewModelScope. A load that finishes after the user has edited overwrites all six answers with
 * the stored ones.
 */
package com.nornelin.app.viewmodel

import android.util.Log
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.nornelin.app.models.UpdateGovernmentInformationRequest
import com.nornelin.app.models.UpdateGovernmentInformationResponse
import com.nornelin.app.profile.ProfileUiState
import com.nornelin.app.repository.ProfileRepository
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/** Government documents form of the profile: which documents the member holds, as "Yes"/"No". */
class GovernmentInformationViewModel : ViewModel() {
    private val repository = ProfileRepository()

    private val _uiState = MutableStateFlow(ProfileUiState())
    val uiState: StateFlow<ProfileUiState> = _uiState

    /**
     * Null until the first save finishes. After that it holds the latest reply, or a failure reply
     * built here with success false and the exception's message.
     */
    private val _updateGovernmentInformationResult = MutableStateFlow<UpdateGovernmentInformationResponse?>(null)
    val updateGovernmentInformationResult: StateFlow<UpdateGovernmentInformationResponse?> = _updateGovernmentInformationResult

    fun loadGovernmentInformation(userId: Int) {
        viewModelScope.launch {
            try {
                // When the reply carries no data, the form keeps its current values. Otherwise
                // each null answer becomes an empty string, so the form never holds null.
                repository.getGovernmentInformation(userId).data?.let { d ->
                    _uiState.update {
                        it.copy(
                            aadhaarAvailable = d.aadhaar_available ?: "", panAvailable = d.pan_available ?: "",
                            passportAvailable = d.passport_available ?: "", drivingLicenseAvailable = d.driving_license_available ?: "",
                            voterIdAvailable = d.voter_id_available ?: "", rationCardAvailable = d.ration_card_available ?: ""
                        )
                    }
                }
            } catch (e: Exception) {
                // A failed load is only logged, and the form keeps whatever it held.
                Log.e("GOVERNMENT_API", e.message ?: "")
            }
        }
    }

    fun updateAadhaar(value: String) = _uiState.update { it.copy(aadhaarAvailable = value) }
    fun updatePan(value: String) = _uiState.update { it.copy(panAvailable = value) }
    fun updatePassport(value: String) = _uiState.update { it.copy(passportAvailable = value) }
    fun updateDrivingLicence(value: String) = _uiState.update { it.copy(drivingLicenseAvailable = value) }
    fun updateVoterId(value: String) = _uiState.update { it.copy(voterIdAvailable = value) }
    fun updateRationCard(value: String) = _uiState.update { it.copy(rationCardAvailable = value) }

    fun updateGovernmentInformation(userId: Int) {
        viewModelScope.launch {
            // The form is read inside the coroutine, so the values sent are those present when the
            // coroutine starts running.
            val s = _uiState.value
            _updateGovernmentInformationResult.value = try {
                repository.updateGovernmentInformation(
                    UpdateGovernmentInformationRequest(
                        userId, s.aadhaarAvailable, s.panAvailable, s.passportAvailable,
                        s.drivingLicenseAvailable, s.voterIdAvailable, s.rationCardAvailable
                    )
                )
            } catch (e: Exception) {
                // Any thrown exception becomes a reply with success false. Without a message, the
                // text falls back to the network error wording.
                UpdateGovernmentInformationResponse(false, e.localizedMessage ?: "Network Error Occurred")
            }
        }
    }
}
