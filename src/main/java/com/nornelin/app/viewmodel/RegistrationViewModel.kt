/*
 * Holds the registration screen's state as read-only flows backed by private mutable ones, and
 * fills them from RegistrationRepository calls launched in viewModelScope. States load once at
 * creation. Districts reload each time loadDistricts is called with a chosen state id, and the
 * earlier request is cancelled so only the latest state's districts land. Registration sets
 * success and message, and success stays true until resetSuccess clears it. Caught failures are
 * reported through message rather than thrown.
 */
package com.nornelin.app.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.nornelin.app.models.District
import com.nornelin.app.models.RegisterRequest
import com.nornelin.app.models.State
import com.nornelin.app.repository.RegistrationRepository
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

class RegistrationViewModel : ViewModel() {

    private val repository = RegistrationRepository()

    private val _loading = MutableStateFlow(false)
    val loading: StateFlow<Boolean> = _loading

    private val _success = MutableStateFlow(false)
    val success: StateFlow<Boolean> = _success

    private val _message = MutableStateFlow("")
    val message: StateFlow<String> = _message

    private val _states = MutableStateFlow<List<State>>(emptyList())
    val states: StateFlow<List<State>> = _states

    private val _districts = MutableStateFlow<List<District>>(emptyList())
    val districts: StateFlow<List<District>> = _districts

    /**
     * Tracks the latest district request so that a newer loadDistricts call can cancel it before
     * starting its own.
     */
    private var districtsJob: Job? = null

    init {
        // Starts the state list load as soon as the view model exists, so no caller needs to
        // request it.
        loadStates()
    }

    fun loadStates() {
        viewModelScope.launch {
            try {
                val response = repository.getStates()
                if (response.success) {
                    _states.value = response.states
                }
            } catch (e: Exception) {
                _message.value = e.localizedMessage ?: "Unable to load states."
            }
        }
    }

    /**
     * Clears the old list and cancels the previous state's request first, so a district from the
     * previous state can never stay selectable while the new list loads or after it fails.
     */
    fun loadDistricts(stateId: Int) {
        districtsJob?.cancel()
        _districts.value = emptyList()
        // An id of zero or below means no state is chosen, so the list stays empty and no request
        // is made.
        if (stateId <= 0) return
        districtsJob = viewModelScope.launch {
            try {
                val response = repository.getDistricts(stateId)
                if (response.success) {
                    _districts.value = response.districts
                }
            } catch (e: CancellationException) {
                // Cancellation of a superseded request is rethrown, so it ends the coroutine
                // quietly instead of landing in message.
                throw e
            } catch (e: Exception) {
                _message.value = e.localizedMessage ?: "Unable to load districts."
            }
        }
    }

    fun registerUser(request: RegisterRequest) {
        viewModelScope.launch {
            _loading.value = true
            try {
                val response = repository.registerUser(request)
                _success.value = response.success
                _message.value = response.message
            } catch (e: Exception) {
                _success.value = false
                _message.value = e.localizedMessage ?: "Registration failed."
            }
            _loading.value = false
        }
    }

    fun resetSuccess() {
        _success.value = false
    }
}
