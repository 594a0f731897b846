/*
 * Holds the additional information form as a ProfileUiState in a StateFlow. It is filled once from
 * the server when the view model is created, then changed field by field by the update functions.
 * updateAdditionalInformation sends a snapshot of the state and always calls onResult, either with
 * the server's answer or with a failure response built here. A load error is only logged, which
 * leaves the fields empty.
 */
package com.nornelin.app.viewmodel

import android.app.Application
import android.util.Log
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.viewModelScope
import com.nornelin.app.models.UpdateAdditionalInformationRequest
import com.nornelin.app.models.UpdateAdditionalInformationResponse
import com.nornelin.app.profile.ProfileUiState
import com.nornelin.app.repository.ProfileRepository
import com.nornelin.app.utils.SessionManager
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/**
 * Additional information form of the profile; the stored record is loaded for the session's member
 * when the view model is made.
 */
class AdditionalInformationViewModel(application: Application) : AndroidViewModel(application) {
    private val repository = ProfileRepository()

    private val _uiState = MutableStateFlow(ProfileUiState())
    val uiState: StateFlow<ProfileUiState> = _uiState

    init {
        viewModelScope.launch {
            try {
                // The load uses the session's user id, while saving takes the id as a parameter.
                // Null fields become empty strings, and null data leaves the state unchanged. If
                // the user types before the load finishes, update replaces those six fields with
                // the loaded values.
                repository.getAdditionalInformation(SessionManager(application).userId).data?.let { d ->
                    _uiState.update {
                        it.copy(
                            hobbies = d.hobbies ?: "", languages = d.languages ?: "", skills = d.skills ?: "",
                            communityParticipation = d.community_participation ?: "",
                            volunteerInterest = d.volunteer_interest ?: "", volunteeringInterest = d.volunteering_interest ?: ""
                        )
                    }
                }
            } catch (e: Exception) {
                Log.e("ADDITIONAL_API", e.message ?: "")
            }
        }
    }

    fun updateHobbies(value: String) = _uiState.update { it.copy(hobbies = value) }
    fun updateLanguages(value: String) = _uiState.update { it.copy(languages = value) }
    fun updateSkills(value: String) = _uiState.update { it.copy(skills = value) }
    fun updateCommunityParticipation(value: String) = _uiState.update { it.copy(communityParticipation = value) }
    fun updateVolunteerInterest(value: String) = _uiState.update { it.copy(volunteerInterest = value) }
    fun updateVolunteeringInterest(value: String) = _uiState.update { it.copy(volunteeringInterest = value) }

    /** Saves the form and hands the server's answer, or the failure, to [onResult]. */
    fun updateAdditionalInformation(userId: Int, onResult: (UpdateAdditionalInformationResponse) -> Unit) {
        // The state is read before launching, so edits made while the request is in flight are not
        // sent.
        val s = _uiState.value
        viewModelScope.launch {
            onResult(try {
                repository.updateAdditionalInformation(
                    UpdateAdditionalInformationRequest(
                        userId, s.hobbies, s.languages, s.skills, s.communityParticipation, s.volunteerInterest, s.volunteeringInterest
                    )
                )
            } catch (e: CancellationException) {
                // Cancellation is rethrown so that clearing the view model stops the coroutine
                // instead of reporting a false failure through onResult.
                throw e
            } catch (e: Exception) {
                Log.e("ADDITIONAL_API", e.message ?: "")
                // When the exception has no message, the fixed text is used; success is false
                // either way.
                UpdateAdditionalInformationResponse(false, e.localizedMessage ?: "Network Error Occurred")
            })
        }
    }
}
