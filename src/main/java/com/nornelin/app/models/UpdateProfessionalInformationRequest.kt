/*
 * Carries professional details as a request body whose snake_case property names, unannotated,
 * become the JSON keys under Gson's default naming.
 */
package com.nornelin.app.models

data class UpdateProfessionalInformationRequest(
    val user_id: Int,
    val profession: String,
    val designation: String,
    val company_name: String,
    val experience: String,
    val monthly_income: String,
    val professional_level: String,
)
