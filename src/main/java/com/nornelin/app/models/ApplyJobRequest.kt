package com.nornelin.app.models

// Request class for job application
data class ApplyJobRequest(
    val user_id: String,
    val job_id: String
)
