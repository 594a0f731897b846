/*
 * Holds free-text profile extras; SerializedName binds each property to the same-named JSON key,
 * and every field defaults to null when omitted.
 */
package com.nornelin.app.models

import com.google.gson.annotations.SerializedName

/**
 * volunteer_interest and volunteering_interest are separate keys, each filled independently.
 */
data class ViewProfileAdditionalInformation(
    @SerializedName("hobbies")
    val hobbies: String? = null,

    @SerializedName("languages")
    val languages: String? = null,

    @SerializedName("skills")
    val skills: String? = null,

    @SerializedName("community_participation")
    val community_participation: String? = null,

    @SerializedName("volunteer_interest")
    val volunteer_interest: String? = null,

    @SerializedName("volunteering_interest")
    val volunteering_interest: String? = null
)
