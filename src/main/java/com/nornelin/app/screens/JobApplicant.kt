/*
 * Holds one applicant row for a job as plain immutable values.
 */
package com.nornelin.app.screens

data class JobApplicant(
    val id: Int,
    val memberId: String,
    val applicantName: String,
    val mobile: String,
    val appliedDate: String,
    val status: String
)
