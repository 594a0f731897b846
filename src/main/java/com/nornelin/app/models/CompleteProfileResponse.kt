/*
 * Wraps the complete profile with a success flag and message; data may be null.
 */
package com.nornelin.app.models

data class CompleteProfileResponse(
    val success: Boolean,
    val message: String,
    val data:    CompleteProfileData?,
)
