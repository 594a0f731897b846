/*
 * One donation record; amount is a String here, unlike CampaignDonor's Double.
 */
package com.nornelin.app.screens

data class DonationHistory(
    val id: Int,
    val donationType: String,
    val amount: String,
    val donationDate: String,
    val receiptNo: String,
    val paymentStatus: String
)
