/*
 * Holds one training application record, compared and copied by value as a data class.
 */
package com.nornelin.app.models

/**
 * Only id is non-null; every other field is a nullable string.
 */
data class MyTrainingApplication(
    val id: Int,
    val application_no: String?,
    val program_name: String?,
    val category: String?,
    val training_institute_name: String?,
    val duration: String?,
    val qualification: String?,
    val applicant_type: String?,
    val full_name: String?,
    val mobile: String?,
    val application_stage: String?,
    val application_status: String?,
    val status: String?,
    val remarks: String?,
    val submitted_at: String?
)
