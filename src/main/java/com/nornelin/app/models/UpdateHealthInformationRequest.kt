package com.nornelin.app.models

// Health Information
data class UpdateHealthInformationRequest(
    val user_id: Int,
    val disabilities: String,
    val medical_conditions: String,
    val medical_condition_other: String,
    val bedridden: String,
    val palliative_care: String,
    val senior_citizen_alone: String,
    val financial_support: String,
    val food_support: String,
    val medical_support: String,
    val disability_assistance: String,
    val special_category: String,
    val organ_donor: String
)
