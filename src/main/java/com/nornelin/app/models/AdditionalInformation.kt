/*
 * Holds four optional text fields, each of which may be null.
 */
package com.nornelin.app.models

data class AdditionalInformation(
    val hobbies: String?,
    val community_participation: String?,
    val volunteer_interest: String?,
    val volunteering_interest: String?
)
