/*
 * Holds a success flag plus a nullable message and nullable application_no.
 */
package com.nornelin.app.models

data class ApplyTrainingResponse(
    val success: Boolean,
    val message: String?,
    val application_no: String?
)
