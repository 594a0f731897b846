/*
 * Wraps contact data with a success flag and message; data may be null.
 */
package com.nornelin.app.models

data class ContactInformationResponse(
    val success: Boolean,
    val message: String,
    val data:    ContactInformationData?,
)
