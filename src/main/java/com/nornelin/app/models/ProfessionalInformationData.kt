package com.nornelin.app.models

/**
 * Professional Information Models
 */
data class ProfessionalInformationData(
    val profession: String = "",
    val designation: String = "",
    val company_name: String = "",
    val experience: String = "",
    val monthly_income: String = "",
    val professional_level: String = ""
)
