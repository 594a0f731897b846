package com.nornelin.app.models

// ✅ Registration API Models
data class RegisterRequest(
    val full_name: String,
    val gender: String,
    val dob: String,
    val mobile: String,
    val whatsapp_number: String,
    val email: String,
    val state_id: Int,
    val district_id: Int,
    val city: String,
    val pincode: String,
    val password: String
)
