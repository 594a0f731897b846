/*
 * Pairs a success flag and message with optional professional data, null by default.
 */
package com.nornelin.app.models

data class ProfessionalInformationResponse(
    val success: Boolean,
    val message: String,
    val data: ProfessionalInformationData? = null
)
