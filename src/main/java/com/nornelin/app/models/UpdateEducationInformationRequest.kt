/*
 * Bundles a user_id with qualification, field and certificate strings, all required and non-null.
 */
package com.nornelin.app.models

data class UpdateEducationInformationRequest(
    val user_id: Int,
    val qualification: String,
    val graduation_field: String,
    val education_certificate: String
)
