package com.nornelin.app.models

// Health Information
data class UpdateHealthInformationResponse(
    val success: Boolean,
    val message: String
)
