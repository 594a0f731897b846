package com.nornelin.app.api

// Forgot Password Request model
data class ForgotPasswordRequest(
    val user_id: String,
    val mobile: String
)
