/*
 * Holds a member's mosque membership details as Gson parses them from JSON, with each
 * @SerializedName tying a snake_case key to a property.
 */
package com.nornelin.app.models

import com.google.gson.annotations.SerializedName

/**
 * All properties are nullable Strings that default to null, so missing keys stay null, and the
 * contribution amount is kept as text.
 */
data class ViewProfileMasjidInformation(
    @SerializedName("user_id") val userId: String? = null,
    @SerializedName("masjid_id") val masjidId: String? = null,
    @SerializedName("masjid_name") val masjidName: String? = null,
    @SerializedName("registration_number") val registrationNumber: String? = null,
    @SerializedName("membership_proof") val membershipProof: String? = null,
    @SerializedName("membership_proof_type") val membershipProofType: String? = null,
    @SerializedName("contribution_type") val contributionType: String? = null,
    @SerializedName("contribution_amount") val contributionAmount: String? = null,
    @SerializedName("membership_status") val membershipStatus: String? = null
)
