/*
 * Wraps a success flag and message; data stays null unless given.
 */
package com.nornelin.app.models

data class GovernmentInformationResponse(
    val success: Boolean,
    val message: String,
    val data: GovernmentInformation? = null
)
