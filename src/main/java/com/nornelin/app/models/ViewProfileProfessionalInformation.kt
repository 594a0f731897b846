/*
 * Holds a member's work and income details as Gson reads them from JSON.
 */
package com.nornelin.app.models

import com.google.gson.annotations.SerializedName

/**
 * Property names repeat the snake_case JSON keys, and each is a nullable String that defaults to
 * null.
 */
data class ViewProfileProfessionalInformation(
    @SerializedName("profession") val profession: String? = null,
    @SerializedName("professional_level") val professional_level: String? = null,
    @SerializedName("designation") val designation: String? = null,
    @SerializedName("company_name") val company_name: String? = null,
    @SerializedName("experience") val experience: String? = null,
    @SerializedName("monthly_income") val monthly_income: String? = null
)
