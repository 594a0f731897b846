/*
 * Reply carrying a success flag and a list of JobApplication entries.
 */
package com.nornelin.app.models

data class MyApplicationsResponse(
    val success: Boolean,
    val applications: List<JobApplication>
)
