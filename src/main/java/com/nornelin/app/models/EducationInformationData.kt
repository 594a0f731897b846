/*
 * Holds the same education fields as non-null strings, each defaulting to empty when omitted.
 */
package com.nornelin.app.models

data class EducationInformationData(
    val qualification: String = "",
    val graduation_field: String = "",
    val education_certificate: String = ""
)
