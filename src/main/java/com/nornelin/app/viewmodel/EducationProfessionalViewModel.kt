/*
 * Keeps the education form in a StateFlow of ProfileUiState that three update functions edit.
 * updateEducationInformation sends the current qualification, course and specialization. It
 * publishes the answer, or a failure response, in updateEducationInformationResult for the caller
 * to collect, instead of using a callback. The initial load only logs its errors, leaving the form
 * empty.
 */
package com.nornelin.app.viewmodel

import android.app.Application
import android.util.Log
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.viewModelScope
import com.nornelin.app.models.UpdateEducationInformationRequest
import com.nornelin.app.models.UpdateEducationInformationResponse
import com.nornelin.app.profile.ProfileUiState
import com.nornelin.app.repository.ProfileRepository
import com.nornelin.app.utils.SessionManager
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/**
 * Education form of the profile. The stored record is loaded for the session's member when the
 * view model is made; specialization travels in the record's education_certificate field.
 */
class EducationProfessionalViewModel(application: Application) : AndroidViewModel(application) {
    private val repository = ProfileRepository()

    private val _uiState = MutableStateFlow(ProfileUiState())
    val uiState: StateFlow<ProfileUiState> = _uiState

    /**
     * This starts null, meaning no save has finished yet. It keeps the last result, so a collector
     * that arrives later still sees the previous answer.
     */
    private val _updateEducationInformationResult = MutableStateFlow<UpdateEducationInformationResponse?>(null)
    val updateEducationInformationResult: StateFlow<UpdateEducationInformationResponse?> = _updateEducationInformationResult

    init {
        viewModelScope.launch {
            try {
                // graduation_field fills course. Null record fields become empty strings, and null
                // data leaves the state as it is.
                repository.getEducationInformation(SessionManager(application).userId).data?.let { d ->
                    _uiState.update { it.copy(qualification = d.qualification ?: "", course = d.graduation_field ?: "", specialization = d.education_certificate ?: "") }
                }
            } catch (e: Exception) {
                Log.e("EDUCATION_API", e.message ?: "")
            }
        }
    }

    fun updateQualification(value: String) = _uiState.update { it.copy(qualification = value) }
    fun updateGraduationField(value: String) = _uiState.update { it.copy(course = value) }
    fun updateSpecialization(value: String) = _uiState.update { it.copy(specialization = value) }

    fun updateEducationInformation(userId: Int) {
        viewModelScope.launch {
            // The state is read inside the coroutine, so the values sent are those held when the
            // coroutine starts running.
            val s = _uiState.value
            _updateEducationInformationResult.value = try {
                repository.updateEducationInformation(UpdateEducationInformationRequest(userId, s.qualification, s.course, s.specialization))
            } catch (e: Exception) {
                // Any exception becomes a failure response carrying its message, or the fixed text
                // when there is none.
                UpdateEducationInformationResponse(false, e.localizedMessage ?: "Network Error Occurred")
            }
        }
    }
}
