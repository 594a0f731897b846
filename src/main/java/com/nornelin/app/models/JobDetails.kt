/*
 * Holds every field describing one job posting, including contact details and the current user's
 * payment and application state, as one immutable value.
 */
package com.nornelin.app.models

/**
 * Only id must be supplied; text fields default to an empty string but may still be null, while
 * contact_locked starts true and already_paid and already_applied start false.
 */
data class JobDetails(
    val id: Int,
    val job_id: String? = "",
    val company_name: String? = "",
    val designation: String? = "",
    val department: String? = "",
    val location: String? = "",
    val work_mode: String? = "",
    val employment_type: String? = "",
    val experience_required: String? = "",
    val minimum_qualification: String? = "",
    val salary_min: String? = "",
    val salary_max: String? = "",
    val salary_type: String? = "",
    val vacancies: String? = "",
    val skills: String? = "",
    val language_required: String? = "",
    val responsibilities: String? = "",
    val benefits: String? = "",
    val job_description: String? = "",
    val application_last_date: String? = "",
    val contact_person: String? = "",
    val contact_mobile: String? = "",
    val contact_email: String? = "",
    val contact_locked: Boolean = true,
    val already_paid: Boolean = false,
    val already_applied: Boolean = false,
    val application_id: String? = "",
    val application_status: String? = ""
)
