/*
 * Bundles a user's personal details into one request body, and Gson writes each field under the
 * snake_case key in its SerializedName annotation.
 */
package com.nornelin.app.models

import com.google.gson.annotations.SerializedName

data class UpdatePersonalInformationRequest(
    @SerializedName("user_id") val userId: Int,
    @SerializedName("full_name") val fullName: String,
    @SerializedName("gender") val gender: String,
    @SerializedName("dob") val dob: String,
    @SerializedName("marital_status") val maritalStatus: String,
    @SerializedName("nationality") val nationality: String,
    @SerializedName("religion") val religion: String,
    @SerializedName("blood_group") val bloodGroup: String,
    @SerializedName("aadhaar_number") val aadhaarNumber: String = "",
    @SerializedName("pan_number") val panNumber: String = "",
    @SerializedName("passport_number") val passportNumber: String = "",
    @SerializedName("license_number") val licenseNumber: String = "",
    @SerializedName("photo") val photo: String = "",
    @SerializedName("spouse_name") val spouseName: String = ""
)
