/*
 * Holds a member's account identity, contact details, and subscription and payment status, as Gson
 * maps them from JSON keys.
 */
package com.nornelin.app.models

import com.google.gson.annotations.SerializedName

/**
 * Every field, ids included, is a nullable String that defaults to null, so absent keys leave
 * null.
 */
data class ViewProfileUser(
    @SerializedName("id") val id: String? = null,
    @SerializedName("registration_number") val registrationNumber: String? = null,
    @SerializedName("member_id") val memberId: String? = null,
    @SerializedName("full_name") val fullName: String? = null,
    @SerializedName("email") val email: String? = null,
    @SerializedName("mobile") val mobile: String? = null,
    @SerializedName("subscription_status") val subscriptionStatus: String? = null,
    @SerializedName("subscription_type") val subscriptionType: String? = null,
    @SerializedName("payment_status") val paymentStatus: String? = null
)
