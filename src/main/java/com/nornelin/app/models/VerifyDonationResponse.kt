/*
 * Returns a success flag and message; receipt_no and donation_id (a String here) may be null.
 */
package com.nornelin.app.models

data class VerifyDonationResponse(
    val success: Boolean,
    val receipt_no: String?,
    val donation_id: String?,
    val message: String
)
