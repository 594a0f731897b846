/*
 * Reply carrying a success flag and a list of MyPostedJob entries.
 */
package com.nornelin.app.models

data class MyPostedJobsResponse(
    val success: Boolean,
    val jobs: List<MyPostedJob>
)
