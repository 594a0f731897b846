/*
 * Immutable value holding a success flag and a message.
 */
package com.nornelin.app.models

/**
 * Equality and copy come from both fields.
 */
data class UpdateGovernmentInformationResponse(
    val success: Boolean,
    val message: String
)
