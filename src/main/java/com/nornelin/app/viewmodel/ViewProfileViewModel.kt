/*
 * Loads one user's complete profile through ViewProfileRepository in viewModelScope and exposes
 * loading, error and profile as read-only flows. A successful result is stored whole in profile,
 * while an unsuccessful result or a thrown exception sets error instead.
 */
package com.nornelin.app.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.nornelin.app.models.ViewProfileResponse
import com.nornelin.app.repository.ViewProfileRepository
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

class ViewProfileViewModel : ViewModel() {
    private val repository = ViewProfileRepository()
    private val _loading = MutableStateFlow(false)
    val loading: StateFlow<Boolean> = _loading

    private val _error = MutableStateFlow<String?>(null)
    val error: StateFlow<String?> = _error

    private val _profile = MutableStateFlow<ViewProfileResponse?>(null)
    val profile: StateFlow<ViewProfileResponse?> = _profile

    fun loadProfile(userId: Int) {
        viewModelScope.launch {
            _loading.value = true
            try {
                val result = repository.getCompleteProfile(userId)
                if (result.success) {
                    _profile.value = result
                } else {
                    // A failed result without its own message falls back to a fixed text.
                    _error.value = result.message ?: "Unable to load profile"
                }
            } catch (e: Exception) {
                _error.value = e.localizedMessage ?: "Unknown error"
            } finally {
                // Runs in finally so that loading ends after success, failure or cancellation
                // alike.
                _loading.value = false
            }
        }
    }
}
