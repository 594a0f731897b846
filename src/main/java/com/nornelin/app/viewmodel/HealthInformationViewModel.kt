/*
 * Keeps the health form for the signed-in member in one ProfileUiState flow. The init block takes
 * the member id from SessionManager and fills the form as soon as the view model is created. The
 * twelve setters each replace one field, and updateHealthInformation sends every field at once.
 * The save reports through a callback passed with each call, so each caller receives the answer to
 * its own request rather than a shared result flow.
 */
package com.nornelin.app.viewmodel

import android.app.Application
import android.util.Log
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.viewModelScope
import com.nornelin.app.models.UpdateHealthInformationRequest
import com.nornelin.app.models.UpdateHealthInformationResponse
import com.nornelin.app.profile.ProfileUiState
import com.nornelin.app.repository.ProfileRepository
import com.nornelin.app.utils.SessionManager
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/**
 * Health form of the profile; the stored record is loaded for the session's member when the view
 * model is made.
 */
class HealthInformationViewModel(application: Application) : AndroidViewModel(application) {
    private val repository = ProfileRepository()

    private val _uiState = MutableStateFlow(ProfileUiState())
    val uiState: StateFlow<ProfileUiState> = _uiState

    init {
        viewModelScope.launch {
            try {
                // If the reply has no data, nothing changes. Null free-text fields become empty
                // strings, while null yes/no answers become "No", so those questions start
                // answered rather than blank. For example, a record with bedridden null shows
                // "No".
                repository.getHealthInformation(SessionManager(application).userId).data?.let { d ->
                    _uiState.update {
                        it.copy(
                            disabilities = d.disabilities ?: "", medicalConditions = d.medical_conditions ?: "",
                            medicalConditionOther = d.medical_condition_other ?: "", bedridden = d.bedridden ?: "No",
                            palliativeCare = d.palliative_care ?: "No", seniorCitizenAlone = d.senior_citizen_alone ?: "No",
                            financialSupport = d.financial_support ?: "No", foodSupport = d.food_support ?: "No",
                            medicalSupport = d.medical_support ?: "No", disabilityAssistance = d.disability_assistance ?: "",
                            specialCategory = d.special_category ?: "", organDonor = d.organ_donor ?: "No"
                        )
                    }
                }
            } catch (e: Exception) {
                // A failed load is only logged, leaving the ProfileUiState defaults in place.
                Log.e("HEALTH_API", e.message ?: "")
            }
        }
    }

    fun updateDisabilities(value: String) = _uiState.update { it.copy(disabilities = value) }
    fun updateMedicalConditions(value: String) = _uiState.update { it.copy(medicalConditions = value) }
    fun updateMedicalConditionOther(value: String) = _uiState.update { it.copy(medicalConditionOther = value) }
    fun updateBedridden(value: String) = _uiState.update { it.copy(bedridden = value) }
    fun updatePalliativeCare(value: String) = _uiState.update { it.copy(palliativeCare = value) }
    fun updateSeniorCitizenAlone(value: String) = _uiState.update { it.copy(seniorCitizenAlone = value) }
    fun updateFinancialSupport(value: String) = _uiState.update { it.copy(financialSupport = value) }
    fun updateFoodSupport(value: String) = _uiState.update { it.copy(foodSupport = value) }
    fun updateMedicalSupport(value: String) = _uiState.update { it.copy(medicalSupport = value) }
    fun updateDisabilityAssistance(value: String) = _uiState.update { it.copy(disabilityAssistance = value) }
    fun updateSpecialCategory(value: String) = _uiState.update { it.copy(specialCategory = value) }
    fun updateOrganDonor(value: String) = _uiState.update { it.copy(organDonor = value) }

    /** Saves the form and hands the server's answer, or the failure, to [onResult]. */
    fun updateHealthInformation(userId: Int, onResult: (UpdateHealthInformationResponse) -> Unit) {
        // Reading the form before launching fixes the values sent to those at the moment of the
        // call. Edits made while the request runs are not included.
        val s = _uiState.value
        viewModelScope.launch {
            onResult(try {
                repository.updateHealthInformation(
                    UpdateHealthInformationRequest(
                        userId, s.disabilities, s.medicalConditions, s.medicalConditionOther, s.bedridden,
                        s.palliativeCare, s.seniorCitizenAlone, s.financialSupport, s.foodSupport,
                        s.medicalSupport, s.disabilityAssistance, s.specialCategory, s.organDonor
                    )
                )
            } catch (e: CancellationException) {
                // Cancellation, such as viewModelScope being cancelled when the view model is
                // cleared, is rethrown. This ends the coroutine instead of reporting a failed save
                // to onResult.
                throw e
            } catch (e: Exception) {
                Log.e("HEALTH_API", e.message ?: "")
                // Other failures reach onResult as a reply with success false, carrying the
                // exception's message or the network error text.
                UpdateHealthInformationResponse(false, e.localizedMessage ?: "Network Error Occurred")
            })
        }
    }
}
