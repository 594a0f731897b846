package com.nornelin.app.models

// ================================================================
// JOBS
// ================================================================

data class CreateJobPaymentOrderRequest(
    val user_id: Int,
    val job_id:  Int,
    val amount:  Double = 25.0
)
