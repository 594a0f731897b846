/*
 * Maps the JSON keys success and message onto a result object, with the keys named explicitly
 * through Gson annotations.
 */
package com.nornelin.app.models

import com.google.gson.annotations.SerializedName

data class UpdatePersonalInformationResponse(
    @SerializedName("success") val success: Boolean,
    @SerializedName("message") val message: String
)
