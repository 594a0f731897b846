/*
 * Sends one user's hobbies, languages, skills, participation and volunteering interests, all as
 * plain strings.
 */
package com.nornelin.app.models

data class UpdateAdditionalInformationRequest(
    val user_id: Int,
    val hobbies: String,
    val languages: String,
    val skills: String,
    val community_participation: String,
    val volunteer_interest: String,
    val volunteering_interest: String
)
