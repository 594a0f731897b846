package com.nornelin.app.models

// ✅ Register Response Models
data class RegisterResponse(
    val success: Boolean,
    val message: String,
    val registration_number: String?,
    val member_id: String?,
    val user_id: Int?
)
