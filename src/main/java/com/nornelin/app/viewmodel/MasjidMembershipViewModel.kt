/*
 * Keeps the masjid membership form in one ProfileUiState flow, plus a separate list of search
 * hits. loadMasjidMembership fills the form from the stored record, and the setters change single
 * fields. searchMasjid refreshes searchResults from a keyword. updateMasjidMembership sends the
 * chosen masjid and membership details and hands the reply to a callback. Choosing a search hit is
 * done by the caller through updateMasjidId and updateMasjidName, and the save sends whatever
 * those two fields hold at that moment.
 */
package com.nornelin.app.viewmodel

import android.util.Log
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.nornelin.app.models.MasjidSearchItem
import com.nornelin.app.models.UpdateMasjidMembershipRequest
import com.nornelin.app.models.UpdateMasjidMembershipResponse
import com.nornelin.app.profile.ProfileUiState
import com.nornelin.app.repository.ProfileRepository
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/**
 * Masjid membership form of the profile. The membership number travels as the record's
 * registration_number; a stored masjid marks the member as registered.
 */
class MasjidMembershipViewModel : ViewModel() {
    private val repository = ProfileRepository()

    private val _uiState = MutableStateFlow(ProfileUiState())
    val uiState: StateFlow<ProfileUiState> = _uiState

    /**
     * Empty until a search with a non-blank keyword succeeds. A blank keyword or a failed search
     * resets it to empty.
     */
    private val _searchResults = MutableStateFlow<List<MasjidSearchItem>>(emptyList())
    val searchResults: StateFlow<List<MasjidSearchItem>> = _searchResults

    fun loadMasjidMembership(userId: Int) {
        viewModelScope.launch {
            try {
                repository.getMasjidMembership(userId).data?.let { d ->
                    _uiState.update {
                        it.copy(
                            isMasjidMember = (d.masjid_id ?: 0) > 0, masjidId = d.masjid_id ?: 0, masjidName = d.masjid_name ?: "",
                            membershipNumber = d.registration_number ?: "", registrationNumber = d.registration_number ?: "",
                            membershipProof = d.membership_proof ?: "", membershipProofType = d.membership_proof_type ?: "",
                            verificationStatus = d.membership_status?.ifBlank { null } ?: it.verificationStatus,
                            contributionType = d.contribution_type ?: "", contributionAmount = d.contribution_amount ?: ""
                        )
                    }
                }
            } catch (e: Exception) {
                // A failed load is only logged, and the form keeps its current values.
                Log.e("MASJID_MEMBERSHIP_API", e.message ?: "")
            }
        }
    }

    fun updateIsMasjidMember(value: Boolean) = _uiState.update { it.copy(isMasjidMember = value) }
    fun updateMasjidId(value: Int) = _uiState.update { it.copy(masjidId = value) }
    fun updateMasjidName(value: String) = _uiState.update { it.copy(masjidName = value) }
    fun updateMasjidSearch(value: String) = _uiState.update { it.copy(masjidSearch = value) }
    fun updateMembershipNumber(value: String) = _uiState.update { it.copy(membershipNumber = value) }
    fun updateMembershipType(value: String) = _uiState.update { it.copy(membershipType = value) }
    fun updateMemberSince(value: String) = _uiState.update { it.copy(memberSince = value) }
    fun updateMembershipProofType(value: String) = _uiState.update { it.copy(membershipProofType = value) }
    fun updateContributionType(value: String) = _uiState.update { it.copy(contributionType = value) }
    fun updateContributionAmount(value: String) = _uiState.update { it.copy(contributionAmount = value) }

    fun searchMasjid(keyword: String) {
        viewModelScope.launch {
            _searchResults.value = try {
                // A blank or whitespace-only keyword clears the list without calling the
                // repository.
                if (keyword.isBlank()) emptyList() else repository.searchRegisteredMasjid(keyword)
            } catch (e: Exception) {
                emptyList()
            }
        }
    }

    /** Saves the form and hands the server's answer, or the failure, to [onResult]. */
    fun updateMasjidMembership(userId: Int, onResult: (UpdateMasjidMembershipResponse) -> Unit) {
        // The form is read before launching, so edits made while the request runs are not sent.
        val s = _uiState.value
        viewModelScope.launch {
            onResult(try {
                repository.updateMasjidMembership(
                    UpdateMasjidMembershipRequest(
                        userId, s.masjidId, s.masjidName, s.membershipNumber, s.membershipProof,
                        s.membershipProofType, s.contributionType, s.contributionAmount
                    )
                )
            } catch (e: CancellationException) {
                // Cancellation is rethrown, so a cleared view model ends the coroutine instead of
                // calling onResult with a failure.
                throw e
            } catch (e: Exception) {
                Log.e("MASJID_MEMBERSHIP_API", e.message ?: "")
                // Other failures reach onResult as a reply with success false, with the
                // exception's message or the network error text.
                UpdateMasjidMembershipResponse(false, e.localizedMessage ?: "Network Error Occurred")
            })
        }
    }
}
