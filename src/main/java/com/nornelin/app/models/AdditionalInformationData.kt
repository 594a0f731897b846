/*
 * Free-text profile details; omitted fields default to empty strings, yet each may still be null.
 */
package com.nornelin.app.models

data class AdditionalInformationData(
    val hobbies: String? = "",
    val languages: String? = "",
    val skills: String? = "",
    val community_participation: String? = "",
    val volunteer_interest: String? = "",
    val volunteering_interest: String? = ""
)
