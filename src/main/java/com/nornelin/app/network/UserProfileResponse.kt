/*
 * Holds getUserProfile's parsed reply; user is null when absent.
 */
package com.nornelin.app.network

import com.nornelin.app.models.User

data class UserProfileResponse(
    val success: Boolean,
    val message: String,
    val user: User?
)
