/*
 * Pairs a success flag and message with a nullable User imported from the models package, not api.
 */
package com.nornelin.app.api

import com.nornelin.app.models.User

data class UserProfileResponse(
    val success: Boolean,
    val message: String,
    val user: User?
)
