/*
 * Carries a login success flag, a message and an optional user.
 */
package com.nornelin.app.models

data class LoginResponse(
    val success: Boolean,
    val message: String,
    val user: User?
)
