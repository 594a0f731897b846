/*
 * Describes a donation order to send, with each camelCase property mapped by Gson to a snake_case
 * key through @SerializedName.
 */
package com.nornelin.app.models

import com.google.gson.annotations.SerializedName

/**
 * All eight properties are non-null, so each one must be given when the request is built; amount
 * is a Double, and anonymousDonation is a String.
 */
data class DonationOrderRequest(

    @SerializedName("user_id")
    val userId: Int,

    @SerializedName("donation_type")
    val donationType: String,

    @SerializedName("donation_destination")
    val donationDestination: String,

    @SerializedName("amount")
    val amount: Double,

    @SerializedName("purpose_note")
    val purposeNote: String,

    @SerializedName("anonymous_donation")
    val anonymousDonation: String,

    @SerializedName("beneficiary_type")
    val beneficiaryType: String,

    @SerializedName("beneficiary_masjid_id")
    val beneficiaryMasjidId: Int
)
