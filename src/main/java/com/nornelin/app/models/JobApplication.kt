/*
 * Records one job application with its designation, company, location, date and status.
 */
package com.nornelin.app.models

/**
 * Unlike Job, no field is required; each defaults to an empty string.
 */
data class JobApplication(
    val application_id: String? = "",
    val designation: String? = "",
    val company_name: String? = "",
    val location: String? = "",
    val applied_on: String? = "",
    val application_status: String? = ""
)
