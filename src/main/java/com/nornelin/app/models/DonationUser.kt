/*
 * Maps a donor's identity and contact details from snake_case JSON keys to camelCase properties
 * through @SerializedName.
 */
package com.nornelin.app.models

import com.google.gson.annotations.SerializedName

/**
 * userId is a String here, while DonationOrderRequest takes userId as an Int.
 */
data class DonationUser(

    @SerializedName("user_id")
    val userId: String,

    @SerializedName("member_id")
    val memberId: String,

    @SerializedName("name")
    val name: String,

    @SerializedName("email")
    val email: String,

    @SerializedName("mobile")
    val mobile: String
)
