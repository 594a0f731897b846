/*
 * Holds one parsed profile response, split into sections that Gson fills from the JSON objects
 * under keys such as "user" or "health_information". Sections are independent of each other, and
 * any key the server leaves out or sends as null leaves its section null.
 */
package com.nornelin.app.models

import com.google.gson.annotations.SerializedName

/**
 * Every parameter has a default, so Kotlin also generates a no-argument constructor for Gson to
 * use, which keeps missing keys null. Callers must null-check each section before reading it.
 */
data class ViewProfileData(
    @SerializedName("user")
    val user: ViewProfileUser? = null,

    @SerializedName("personal_information")
    val personalInformation: PersonalInformation? = null,

    @SerializedName("contact_information")
    val contactInformation: ContactInformation? = null,

    @SerializedName("address_information")
    val addressInformation: AddressInformation? = null,

    @SerializedName("education_information")
    val educationInformation: EducationInformation? = null,

    @SerializedName("professional_information")
    val professionalInformation: ViewProfileProfessionalInformation? = null,

    @SerializedName("government_information")
    val governmentInformation: ViewProfileGovernmentInformation? = null,

    @SerializedName("health_information")
    val healthInformation: ViewProfileHealthInformation? = null,

    @SerializedName("additional_information")
    val additionalInformation: ViewProfileAdditionalInformation? = null,

    @SerializedName("masjid_information")
    val masjidInformation: ViewProfileMasjidInformation? = null
)
