/*
 * Wraps a JSON reply read by Gson: a success flag plus an optional message and optional data.
 */
package com.nornelin.app.models

import com.google.gson.annotations.SerializedName

data class ViewProfileResponse(
    @SerializedName("success") val success: Boolean,
    @SerializedName("message") val message: String? = null,
    @SerializedName("data") val data: ViewProfileData? = null
)
