/*
 * Pairs a success flag and message with an optional health record, which is null when absent.
 */
package com.nornelin.app.models

data class HealthInformationResponse(
    val success: Boolean,
    val message: String,
    val data: HealthInformationData? = null
)
