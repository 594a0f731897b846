/*
 * Carries only a success flag and message, with no payload.
 */
package com.nornelin.app.models

data class ApiResponse(
    val success: Boolean,
    val message: String
)
