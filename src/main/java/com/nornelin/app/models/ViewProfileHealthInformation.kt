/*
 * Maps the "health_information" section of a profile response, one nullable field per health or
 * support key. Every value is kept as the raw string from the server.
 */
package com.nornelin.app.models

import com.google.gson.annotations.SerializedName

/**
 * No value is parsed into a boolean or number, so callers must compare the raw text themselves.
 * Missing or null keys leave the matching field null.
 */
data class ViewProfileHealthInformation(
    @SerializedName("disabilities")
    val disabilities: String? = null,
    @SerializedName("medical_conditions")
    val medical_conditions: String? = null,
    @SerializedName("bedridden")
    val bedridden: String? = null,
    @SerializedName("palliative_care")
    val palliative_care: String? = null,
    @SerializedName("senior_citizen_alone")
    val senior_citizen_alone: String? = null,
    @SerializedName("financial_support")
    val financial_support: String? = null,
    @SerializedName("food_support")
    val food_support: String? = null,
    @SerializedName("medical_support")
    val medical_support: String? = null,
    @SerializedName("organ_donor")
    val organ_donor: String? = null
)
