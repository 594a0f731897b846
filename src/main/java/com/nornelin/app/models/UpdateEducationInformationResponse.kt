/*
 * Uses the same success-plus-message shape as the other update responses.
 */
package com.nornelin.app.models

data class UpdateEducationInformationResponse(
    val success: Boolean,
    val message: String
)
