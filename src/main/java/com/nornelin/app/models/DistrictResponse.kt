/*
 * Gson-mapped wrapper pairing a success flag with a list of District entries.
 */
package com.nornelin.app.models

import com.google.gson.annotations.SerializedName

data class DistrictResponse(
    @SerializedName("success") val success: Boolean,
    @SerializedName("districts") val districts: List<District>
)
