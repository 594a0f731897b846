/*
 * District whose Gson-mapped district_name key fills the camelCase districtName property.
 */
package com.nornelin.app.models

import com.google.gson.annotations.SerializedName

data class District(
    @SerializedName("id") val id: Int,
    @SerializedName("district_name") val districtName: String
)
