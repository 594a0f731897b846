package com.nornelin.app.screens

// -------------------- Data Class --------------------
data class CampaignDonor(
    val id: Int,
    val donorName: String,
    val donationType: String,
    val amount: Double,
    val donationDate: String,
    val paymentStatus: String,
    val receiptNumber: String
)
