/*
 * Holds the state for creating masjid listings and for loading a user's listings, the states and
 * the districts, and exposes it as read-only StateFlows backed by private MutableStateFlows. Each
 * public load or create method launches a coroutine in viewModelScope, calls the repository, and
 * writes the success value. On failure it writes an empty list, or a failed response when
 * creating. Only the create and user-listing calls set isLoading. The create result stays in place
 * until resetCreateMasjidResult clears it.
 */
package com.nornelin.app.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.nornelin.app.models.CreateMasjidListingRequest
import com.nornelin.app.models.CreateMasjidListingResponse
import com.nornelin.app.models.District
import com.nornelin.app.models.MasjidListing
import com.nornelin.app.models.State
import com.nornelin.app.repository.MasjidRepository
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

class MasjidViewModel : ViewModel() {
    private val repository = MasjidRepository() // No parameters needed

    private val _isLoading = MutableStateFlow(false)
    val isLoading: StateFlow<Boolean> = _isLoading

    private val _createMasjidResult = MutableStateFlow<CreateMasjidListingResponse?>(null)
    val createMasjidResult: StateFlow<CreateMasjidListingResponse?> = _createMasjidResult

    private val _states = MutableStateFlow<List<State>>(emptyList())
    val states: StateFlow<List<State>> = _states

    private val _districts = MutableStateFlow<List<District>>(emptyList())
    val districts: StateFlow<List<District>> = _districts

    private val _userMasjidListings = MutableStateFlow<List<MasjidListing>>(emptyList())
    val userMasjidListings: StateFlow<List<MasjidListing>> = _userMasjidListings

    fun createMasjidListing(request: CreateMasjidListingRequest) {
        viewModelScope.launch {
            _isLoading.value = true
            try {
                val result = repository.createMasjidListing(request)
                // A failed Result becomes a response with success = false, so observers read one
                // type for both outcomes. A null error message falls back to "Unknown Error".
                result.onSuccess { response ->
                    _createMasjidResult.value = response
                }.onFailure { error ->
                    _createMasjidResult.value = CreateMasjidListingResponse(
                        success = false,
                        message = error.message ?: "Unknown Error"
                    )
                }
            } finally {
                // Runs in finally, so the flag is cleared even when the repository call throws or
                // the coroutine is cancelled.
                _isLoading.value = false
            }
        }
    }

    fun loadUserMasjidListings(userId: Int) {
        viewModelScope.launch {
            _isLoading.value = true
            try {
                val result = repository.getUserMasjidListings(userId)
                result.onSuccess { listings ->
                    _userMasjidListings.value = listings
                }.onFailure {
                    _userMasjidListings.value = emptyList()
                }
            } catch (e: Exception) {
                // An exception thrown outside the Result gets the same handling as a failed
                // Result, and the list is emptied.
                e.printStackTrace()
                _userMasjidListings.value = emptyList()
            } finally {
                _isLoading.value = false
            }
        }
    }

    /**
     * Unlike the other loads, this leaves isLoading alone and does not cancel earlier calls, so
     * the last request to finish sets the list.
     */
    fun loadStates() {
        viewModelScope.launch {
            val result = repository.getStates()
            result.onSuccess { states ->
                _states.value = states
            }.onFailure {
                _states.value = emptyList()
            }
        }
    }

    /**
     * Holds the latest districts coroutine so the next loadDistricts call can cancel it.
     */
    private var districtsJob: Job? = null

    /**
     * Each call replaces the whole districts list and cancels the previous state's request, so a
     * late answer for an earlier state never replaces the list.
     */
    fun loadDistricts(stateId: Int) {
        districtsJob?.cancel()
        districtsJob = viewModelScope.launch {
            val result = repository.getDistricts(stateId)
            result.onSuccess { districts ->
                _districts.value = districts
            }.onFailure {
                _districts.value = emptyList()
            }
        }
    }

    /**
     * Puts the result back to its starting null, which tells observers that no create outcome is
     * pending.
     */
    fun resetCreateMasjidResult() {
        _createMasjidResult.value = null
    }
}
