/*
 * Pairs a donation id with Razorpay order, payment and signature values.
 */
package com.nornelin.app.models

data class VerifyDonationRequest(
    val donation_id: Int,
    val razorpay_order_id: String,
    val razorpay_payment_id: String,
    val razorpay_signature: String
)
