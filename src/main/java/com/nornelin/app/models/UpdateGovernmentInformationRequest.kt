package com.nornelin.app.models

// Government Information
data class UpdateGovernmentInformationRequest(
    val user_id: Int,
    val aadhaar_available: String,
    val pan_available: String,
    val passport_available: String,
    val driving_license_available: String,
    val voter_id_available: String,
    val ration_card_available: String
)
