package com.nornelin.app.api

// User login response model
data class LoginResponse(
    val success: Boolean,
    val message: String,
    val user: User?
)
