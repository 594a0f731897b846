/*
 * Describes one job posting, which requires an integer id; every other field is optional.
 */
package com.nornelin.app.models

/**
 * Salary bounds, experience and the last application date are plain strings, so any parsing or
 * comparison is left to callers.
 */
data class Job(
    val id: Int,
    val job_id: String? = "",
    val designation: String? = "",
    val company_name: String? = "",
    val location: String? = "",
    val employment_type: String? = "",
    val salary_min: String? = "",
    val salary_max: String? = "",
    val salary_type: String? = "",
    val experience_required: String? = "",
    val application_last_date: String? = ""
)
