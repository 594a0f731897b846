/*
 * Gson maps the JSON keys success and message through @SerializedName.
 */
package com.nornelin.app.models

import com.google.gson.annotations.SerializedName

data class CommonResponse(
    @SerializedName("success") val success: Boolean,
    @SerializedName("message") val message: String
)
