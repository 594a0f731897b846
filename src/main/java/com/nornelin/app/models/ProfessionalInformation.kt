/*
 * Holds professional details; every field is nullable, so absent values stay null.
 */
package com.nornelin.app.models

data class ProfessionalInformation(
    val profession: String?,
    val professional_level: String?,
    val designation: String?,
    val company_name: String?,
    val experience: String?,
    val monthly_income: String?
)
