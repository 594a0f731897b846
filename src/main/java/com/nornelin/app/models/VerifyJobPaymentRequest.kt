/*
 * Pairs a job payment id with Razorpay order, payment and signature values.
 */
package com.nornelin.app.models

data class VerifyJobPaymentRequest(
    val job_payment_id: Int,
    val razorpay_order_id: String,
    val razorpay_payment_id: String,
    val razorpay_signature: String
)
