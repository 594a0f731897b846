/*
 * Holds one person's health and support details as nullable strings, each with a default, so a
 * record can be built even when values are missing.
 */
package com.nornelin.app.models

/**
 * Yes/no flags default to "No" and free-text fields to an empty string; these defaults apply only
 * to omitted arguments, so an explicit null stays null.
 */
data class HealthInformationData(
    val disabilities: String? = "",
    val medical_conditions: String? = "",
    val medical_condition_other: String? = "",
    val bedridden: String? = "No",
    val palliative_care: String? = "No",
    val senior_citizen_alone: String? = "No",
    val financial_support: String? = "No",
    val food_support: String? = "No",
    val medical_support: String? = "No",
    val disability_assistance: String? = "",
    val special_category: String? = "",
    val organ_donor: String? = "No"
)
