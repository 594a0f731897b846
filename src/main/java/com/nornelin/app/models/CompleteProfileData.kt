/*
 * Gson model for the full profile, grouping each section as its own nullable object, so any
 * missing block reads as null. Only masjidInformation carries an explicit JSON key
 * (masjid_information) and a default of null.
 */
package com.nornelin.app.models

import com.google.gson.annotations.SerializedName

data class CompleteProfileData(
    val user:                  User?,
    val personalInformation:   PersonalInformation?,
    val contactInformation:    ContactInformation?,
    val addressInformation:    AddressInformation?,
    val educationInformation:  EducationInformation?,
    val professionalInformation: ProfessionalInformation?,
    val governmentInformation: GovernmentInformation?,
    val healthInformation:     HealthInformation?,
    val additionalInformation: AdditionalInformation?,
    @SerializedName("masjid_information")
    val masjidInformation:     ViewProfileMasjidInformation? = null,
)
