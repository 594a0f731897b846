/*
 * Holds the donation screens' state as StateFlows and fills it from DonationRepository calls run
 * in viewModelScope. Every method except clearDonationResults launches one coroutine that writes
 * its result into a private MutableStateFlow, which observers see only through its StateFlow type.
 * Order creation and verification are separate calls whose results stay until clearDonationResults
 * resets them. No failure reaches the caller; each becomes text in errorMessage.
 */
package viewmodel

import android.util.Log

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.nornelin.app.models.DonationOrderRequest
import com.nornelin.app.models.DonationOrderResponse
import com.nornelin.app.models.DonationReceipt
import com.nornelin.app.models.DonationUser
import com.nornelin.app.models.MasjidSearchItem
import com.nornelin.app.models.VerifyDonationRequest
import com.nornelin.app.models.VerifyDonationResponse
import com.nornelin.app.repository.DonationRepository

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

import retrofit2.HttpException

/**
 * Every operation reports failures through the one shared errorMessage. The latest write wins, and
 * only a created order clears it.
 */
class DonationViewModel : ViewModel() {
    private val repository = DonationRepository()
    /**
     * Only loadUser, createDonationOrder and verifyDonation set this flag. If two of them overlap,
     * the first to finish sets it back to false while the other is still running.
     */
    private val _isLoading = MutableStateFlow(false)
    val isLoading: StateFlow<Boolean> = _isLoading

    private val _errorMessage = MutableStateFlow("")
    val errorMessage: StateFlow<String> = _errorMessage

    private val _user = MutableStateFlow<DonationUser?>(null)
    val user: StateFlow<DonationUser?> = _user

    private val _registeredMasjid = MutableStateFlow<MasjidSearchItem?>(null)
    val registeredMasjid: StateFlow<MasjidSearchItem?> = _registeredMasjid

    private val _searchResults = MutableStateFlow<List<MasjidSearchItem>>(emptyList())
    val searchResults: StateFlow<List<MasjidSearchItem>> = _searchResults

    private val _donationOrder = MutableStateFlow<DonationOrderResponse?>(null)
    val donationOrder: StateFlow<DonationOrderResponse?> = _donationOrder

    private val _verifyDonation = MutableStateFlow<VerifyDonationResponse?>(null)
    val verifyDonation: StateFlow<VerifyDonationResponse?> = _verifyDonation

    private val _receipt = MutableStateFlow<DonationReceipt?>(null)
    val receipt: StateFlow<DonationReceipt?> = _receipt

    /**
     * The flag is raised inside the try, so the finally always lowers it, even when getUserProfile
     * throws.
     */
    fun loadUser() {
        viewModelScope.launch {
            try {
                _isLoading.value = true

                _user.value = repository.getUserProfile()
            } catch (e: Exception) {
                _errorMessage.value = e.message ?: "Unknown Error"
            } finally {
                _isLoading.value = false
            }
        }
    }

    fun loadRegisteredMasjid() {
        viewModelScope.launch {
            try {
                _registeredMasjid.value = repository.getRegisteredMasjid()
            } catch (e: Exception) {
                _errorMessage.value = e.message ?: "Unknown Error"
            }
        }
    }

    /**
     * Each successful call replaces the whole list. On failure the previous results stay, and with
     * overlapping searches the last one to finish wins.
     */
    fun searchMasjid(keyword: String) {
        viewModelScope.launch {
            try {
                _searchResults.value = repository.searchMasjid(keyword)
            } catch (e: Exception) {
                _errorMessage.value = e.message ?: "Unknown Error"
            }
        }
    }

    fun createDonationOrder(request: DonationOrderRequest) {
        viewModelScope.launch {
            try {
                _isLoading.value = true

                // An HttpException is caught before the general Exception handler because it is
                // itself an Exception and would otherwise lose its error body.
                _donationOrder.value = repository.createDonationOrder(request)

                Log.d("DONATION_ORDER", _donationOrder.value.toString())

                // This is the only place errorMessage is cleared, so a stale error from any other
                // call stays until an order succeeds.
                _errorMessage.value = ""
            } catch (e: HttpException) {
                // The body is read into one string here because an OkHttp ResponseBody can be
                // consumed only once. That string is then used for both the log and the message.
                val error = e.response()?.errorBody()?.string()

                Log.e("DONATION_API", error ?: "No error body")

                _errorMessage.value = error ?: e.message()
            } catch (e: Exception) {
                Log.e("DONATION_API", e.stackTraceToString())

                _errorMessage.value = e.message ?: "Unable to create order"
            } finally {
                _isLoading.value = false
            }
        }
    }

    /** Forgets the order and its verification once the screen has acted on them. */
    fun clearDonationResults() {
        _donationOrder.value = null
        _verifyDonation.value = null
    }

    /**
     * A successful verification leaves errorMessage as it was, so an earlier error can still be
     * showing next to a valid result.
     */
    fun verifyDonation(request: VerifyDonationRequest) {
        viewModelScope.launch {
            try {
                _isLoading.value = true

                _verifyDonation.value =
                    repository.verifyDonation(request)
            } catch (e: Exception) {
                _errorMessage.value = e.message ?: "Verification Failed"
            } finally {
                _isLoading.value = false
            }
        }
    }

    /**
     * Runs without the loading flag, and a failure keeps any receipt that was loaded before.
     */
    fun loadReceipt(donationId: String) {
        viewModelScope.launch {
            try {
                _receipt.value = repository.getReceipt(donationId)
            } catch (e: Exception) {
                _errorMessage.value = e.message ?: "Unable to load receipt"
            }
        }
    }
}
