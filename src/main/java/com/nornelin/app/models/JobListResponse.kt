/*
 * Pairs a success flag with a non-null list of jobs, possibly empty.
 */
package com.nornelin.app.models

data class JobListResponse(val success: Boolean, val jobs: List<Job>)
