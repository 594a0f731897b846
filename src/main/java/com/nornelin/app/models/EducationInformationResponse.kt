/*
 * Pairs a success flag and message with optional education data that defaults to null.
 */
package com.nornelin.app.models

data class EducationInformationResponse(
    val success: Boolean,
    val message: String,
    val data: EducationInformation? = null
)
