/*
 * Pairs a required success flag with a message defaulting to null and an applications list
 * defaulting to empty.
 */
package com.nornelin.app.models

data class MyTrainingApplicationsResponse(
    val success: Boolean,
    val message: String? = null,
    val applications: List<MyTrainingApplication> = emptyList()
)
