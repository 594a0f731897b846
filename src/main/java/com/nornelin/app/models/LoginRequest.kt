/*
 * Pairs a user id with a password for a login attempt.
 */
package com.nornelin.app.models

data class LoginRequest(
    val user_id: String,
    val password: String
)
