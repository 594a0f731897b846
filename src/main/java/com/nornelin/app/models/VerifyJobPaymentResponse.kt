/*
 * Returns a success flag and message; application_id and job_payment_id may be null.
 */
package com.nornelin.app.models

data class VerifyJobPaymentResponse(
    val success: Boolean,
    val application_id: String?,
    val job_payment_id: Int?,
    val message: String
)
