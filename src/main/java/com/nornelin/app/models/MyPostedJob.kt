/*
 * One posted job; vacancies and created_at are kept as plain strings.
 */
package com.nornelin.app.models

data class MyPostedJob(
    val id: Int,
    val job_id: String,
    val job_title: String,
    val company_name: String,
    val vacancies: String,
    val status: String,
    val created_at: String
)
