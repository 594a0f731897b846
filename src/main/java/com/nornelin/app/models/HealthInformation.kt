/*
 * Holds health conditions and support needs as nullable strings; no field has a default, so all
 * ten must be passed.
 */
package com.nornelin.app.models

data class HealthInformation(
    val disabilities: String?,
    val medical_conditions: String?,
    val bedridden: String?,
    val palliative_care: String?,
    val senior_citizen_alone: String?,

    val financial_support: String?,
    val food_support: String?,
    val medical_support: String?,
    val disability_assistance: String?,
    val special_category: String?
)
