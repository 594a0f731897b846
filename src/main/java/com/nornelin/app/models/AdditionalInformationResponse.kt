/*
 * Pairs a success flag and message with optional AdditionalInformationData, null when absent.
 */
package com.nornelin.app.models

data class AdditionalInformationResponse(
    val success: Boolean,
    val message: String,
    val data: AdditionalInformationData? = null
)
