/*
 * Holds the reply to a donation order, and Gson fills razorpayKey from the JSON key "key".
 */
package com.nornelin.app.models

import com.google.gson.annotations.SerializedName

/**
 * amount is an Int here, while the request's amount is a Double; only message may be null.
 */
data class DonationOrderResponse(

    val success: Boolean,

    val donation_id: Int,

    val order_id: String,

    @SerializedName("key")
    val razorpayKey: String,

    val amount: Int,

    val currency: String,

    val message: String?
)
