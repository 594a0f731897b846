/*
 * Holds a success flag and message returned for a profile update request.
 */
package com.nornelin.app.models

data class UpdateProfileResponse(
    val success: Boolean,
    val message: String
)
