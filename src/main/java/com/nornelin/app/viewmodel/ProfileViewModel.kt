/*
 * Drives four sections of the member profile from one shared ProfileUiState flow. loadProfile
 * fetches the complete profile, maps its four parts into the flat form fields and keeps the raw
 * reply in profileData, with isLoading true while the call runs. The setters each replace one
 * field. updatePersonalInformation, updateContactInformation and updateAddressInformation each
 * take a snapshot of the form and publish the server's reply, or a failure built here, on their
 * own result flow. The repository, the form flow and the professional result flow are internal, so
 * other code in the same module can read and write them.
 */
package com.nornelin.app.viewmodel

import android.util.Log
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.nornelin.app.models.ProfileResponse
import com.nornelin.app.models.UpdateAddressInformationRequest
import com.nornelin.app.models.UpdateAddressInformationResponse
import com.nornelin.app.models.UpdateContactInformationRequest
import com.nornelin.app.models.UpdateContactInformationResponse
import com.nornelin.app.models.UpdatePersonalInformationRequest
import com.nornelin.app.models.UpdatePersonalInformationResponse
import com.nornelin.app.models.UpdateProfessionalInformationResponse
import com.nornelin.app.profile.ProfileUiState
import com.nornelin.app.repository.ProfileRepository
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/**
 * Personal, contact, address and professional sections of the member profile. loadProfile reads
 * the complete profile and fills uiState; each update sends the form held in uiState and reports
 * the server's answer (or the failure) through its result flow.
 */
class ProfileViewModel : ViewModel() {
    internal val profileRepository = ProfileRepository()

    internal val _uiState = MutableStateFlow(ProfileUiState())
    val uiState: StateFlow<ProfileUiState> = _uiState

    /**
     * Null until a load succeeds. It is set only after the form has been filled from the same
     * reply, and a failed load leaves it unchanged.
     */
    private val _profileData = MutableStateFlow<ProfileResponse?>(null)
    val profileData: StateFlow<ProfileResponse?> = _profileData

    /**
     * True from the start of loadProfile until that load ends, whether it succeeded or failed.
     */
    private val _isLoading = MutableStateFlow(false)
    val isLoading: StateFlow<Boolean> = _isLoading

    /**
     * Each result flow is null until its first save finishes. It then holds the latest reply, or a
     * failure reply built here with success false.
     */
    private val _updatePersonalInformationResult = MutableStateFlow<UpdatePersonalInformationResponse?>(null)
    val updatePersonalInformationResult: StateFlow<UpdatePersonalInformationResponse?> = _updatePersonalInformationResult

    private val _updateContactInformationResult = MutableStateFlow<UpdateContactInformationResponse?>(null)
    val updateContactInformationResult: StateFlow<UpdateContactInformationResponse?> = _updateContactInformationResult

    private val _updateAddressInformationResult = MutableStateFlow<UpdateAddressInformationResponse?>(null)
    val updateAddressInformationResult: StateFlow<UpdateAddressInformationResponse?> = _updateAddressInformationResult

    /**
     * Internal like the form flow, so module code outside this class can publish professional save
     * results here.
     */
    internal val _updateProfessionalResult = MutableStateFlow<UpdateProfessionalInformationResponse?>(null)
    val updateProfessionalResult: StateFlow<UpdateProfessionalInformationResponse?> = _updateProfessionalResult

    fun loadProfile(userId: Int) {
        viewModelScope.launch {
            _isLoading.value = true
            try {
                val profile = profileRepository.getCompleteProfile(userId)
                // Any of the four parts may be null. Every field read through a null part takes
                // the same fallback as a null value.
                val p = profile.personal_information
                val c = profile.contact_information
                val a = profile.address_information
                val w = profile.professional_information
                _uiState.update {
                    // Missing values become empty strings, except nationality and country, which
                    // default to "India", and religion, which defaults to "Islam". For example, a
                    // profile with no address part gives city "" and country "India".
                    it.copy(
                        fullName = p?.full_name ?: "", gender = p?.gender ?: "", dob = p?.dob ?: "",
                        maritalStatus = p?.marital_status ?: "", nationality = p?.nationality ?: "India",
                        religion = p?.religion ?: "Islam", bloodGroup = p?.blood_group ?: "",
                        mobile = c?.mobile ?: "", alternateMobile = c?.alternate_mobile ?: "",
                        whatsappNumber = c?.whatsapp_number ?: "", email = c?.email ?: "",
                        emergencyContactName = c?.emergency_contact_name ?: "",
                        emergencyContactNumber = c?.emergency_contact_number ?: "",
                        houseNo = a?.current_house_number ?: "", street = a?.current_street ?: "",
                        area = a?.current_locality ?: "", city = a?.current_city ?: "",
                        district = a?.current_district ?: "", state = a?.current_state ?: "",
                        country = a?.current_country ?: "India", pincode = a?.current_pincode ?: "",
                        profession = w?.profession ?: "", professionalLevel = w?.professional_level ?: "",
                        designation = w?.designation ?: "", companyName = w?.company_name ?: "",
                        experience = w?.experience ?: "", monthlyIncome = w?.monthly_income ?: ""
                    )
                }
                // Published after the form update, so the raw reply never appears ahead of the
                // fields mapped from it.
                _profileData.value = profile
            } catch (e: Exception) {
                // A failed load is only logged. The form and profileData keep their previous
                // values.
                Log.e("PROFILE_API", e.message ?: "")
            } finally {
                // Runs on success and failure alike, so isLoading never stays true after a load
                // ends.
                _isLoading.value = false
            }
        }
    }

    /**
     * Each setter goes through update, which reapplies the change if another write happened in
     * between, so concurrent edits to different fields are not lost.
     */
    fun updateFullName(value: String) = _uiState.update { it.copy(fullName = value) }
    fun updateGender(value: String) = _uiState.update { it.copy(gender = value) }
    fun updateDob(value: String) = _uiState.update { it.copy(dob = value) }
    fun updateMaritalStatus(value: String) = _uiState.update { it.copy(maritalStatus = value) }
    fun updateNationality(value: String) = _uiState.update { it.copy(nationality = value) }
    fun updateReligion(value: String) = _uiState.update { it.copy(religion = value) }
    fun updateBloodGroup(value: String) = _uiState.update { it.copy(bloodGroup = value) }

    /**
     * There is no setter for mobile here, so the contact save sends the mobile as last loaded.
     */
    fun updateAlternateMobile(value: String) = _uiState.update { it.copy(alternateMobile = value) }
    fun updateWhatsappNumber(value: String) = _uiState.update { it.copy(whatsappNumber = value) }
    fun updateEmergencyContactName(value: String) = _uiState.update { it.copy(emergencyContactName = value) }
    fun updateEmergencyContactNumber(value: String) = _uiState.update { it.copy(emergencyContactNumber = value) }

    fun updateHouseNo(value: String) = _uiState.update { it.copy(houseNo = value) }
    fun updateStreet(value: String) = _uiState.update { it.copy(street = value) }
    fun updateArea(value: String) = _uiState.update { it.copy(area = value) }
    fun updateCity(value: String) = _uiState.update { it.copy(city = value) }
    fun updateDistrict(value: String) = _uiState.update { it.copy(district = value) }
    fun updateState(value: String) = _uiState.update { it.copy(state = value) }
    fun updateCountry(value: String) = _uiState.update { it.copy(country = value) }
    fun updatePincode(value: String) = _uiState.update { it.copy(pincode = value) }

    fun updateProfession(value: String) = _uiState.update { it.copy(profession = value) }
    fun updateProfessionalLevel(value: String) = _uiState.update { it.copy(professionalLevel = value) }
    fun updateDesignation(value: String) = _uiState.update { it.copy(designation = value) }
    fun updateCompanyName(value: String) = _uiState.update { it.copy(companyName = value) }
    fun updateExperience(value: String) = _uiState.update { it.copy(experience = value) }
    fun updateMonthlyIncome(value: String) = _uiState.update { it.copy(monthlyIncome = value) }

    fun updatePersonalInformation(userId: Int) {
        // The form is read before launching, so only values present at the call are sent.
        val s = _uiState.value
        viewModelScope.launch {
            _updatePersonalInformationResult.value = try {
                profileRepository.updatePersonalInformation(
                    UpdatePersonalInformationRequest(userId, s.fullName, s.gender, s.dob, s.maritalStatus, s.nationality, s.religion, s.bloodGroup)
                )
            } catch (e: Exception) {
                // Any exception becomes a reply with success false and the exception's message or
                // the network error text.
                UpdatePersonalInformationResponse(false, e.localizedMessage ?: "Network Error Occurred")
            }
        }
    }

    fun updateContactInformation(userId: Int) {
        val s = _uiState.value
        viewModelScope.launch {
            _updateContactInformationResult.value = try {
                // The arguments are positional, and email comes before whatsappNumber here. The
                // order must follow the request's constructor, not the form's field order.
                profileRepository.updateContactInformation(
                    UpdateContactInformationRequest(userId, s.mobile, s.alternateMobile, s.email, s.whatsappNumber, s.emergencyContactName, s.emergencyContactNumber)
                )
            } catch (e: Exception) {
                // Failures are reported the same way as the personal save, with success false.
                UpdateContactInformationResponse(false, e.localizedMessage ?: "Network Error Occurred")
            }
        }
    }

    fun updateAddressInformation(userId: Int) {
        val s = _uiState.value
        viewModelScope.launch {
            _updateAddressInformationResult.value = try {
                // The arguments are positional: area goes third, an empty string fills the fifth
                // slot, and state precedes district. Each must match the request's constructor
                // order.
                profileRepository.updateAddressInformation(
                    UpdateAddressInformationRequest(userId, s.houseNo, s.street, s.area, "", s.city, s.state, s.district, s.pincode, s.country)
                )
            } catch (e: Exception) {
                // Failures become a reply with success false carrying the exception's message or
                // the network error text.
                UpdateAddressInformationResponse(false, e.localizedMessage ?: "Network Error Occurred")
            }
        }
    }
}
