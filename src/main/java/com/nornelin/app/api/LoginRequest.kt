package com.nornelin.app.api

// User login request model
data class LoginRequest(
    val user_id: String,
    val password: String
)
