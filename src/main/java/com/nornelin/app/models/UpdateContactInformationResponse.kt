/*
 * Pairs a success flag with a message, the same shape as the address response.
 */
package com.nornelin.app.models

data class UpdateContactInformationResponse(
    val success: Boolean,
    val message: String
)
