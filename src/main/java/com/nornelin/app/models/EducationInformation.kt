/*
 * Holds education details as nullable strings, so any of them may be absent.
 */
package com.nornelin.app.models

data class EducationInformation(
    val qualification: String?,
    val graduation_field: String?,
    val education_certificate: String?
)
