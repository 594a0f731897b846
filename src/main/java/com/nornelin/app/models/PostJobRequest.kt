/*
 * Holds one job posting as an immutable value: the poster's numeric user id, then company, role,
 * requirements, pay, description and deadline details, all as strings.
 */
package com.nornelin.app.models

/**
 * Every field is required and non-null; counts, ages, salaries and the last date are plain
 * strings, unchecked for range or format.
 */
data class PostJobRequest(

    val user_id: Int,

    val company_name: String,
    val contact_person: String,
    val email: String,
    val mobile: String,
    val website: String,
    val organization_type: String,
    val company_about: String,

    val job_title: String,
    val designation: String,
    val department: String,
    val location: String,
    val work_mode: String,

    val employment_type: String,
    val vacancies: String,

    val experience_required: String,
    val minimum_qualification: String,

    val gender_preference: String,
    val age_min: String,
    val age_max: String,

    val skills: String,
    val languages_required: String,

    val salary_min: String,
    val salary_max: String,
    val salary_type: String,
    val immediate_joining: String,

    val job_description: String,
    val responsibilities: String,
    val benefits: String,
    val work_schedule: String,

    val application_last_date: String,
    val status: String
)
