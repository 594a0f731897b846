/*
 * Pairs a success flag with one job's details, which may be null.
 */
package com.nornelin.app.models

data class JobDetailsResponse(val success: Boolean, val job: JobDetails?)
