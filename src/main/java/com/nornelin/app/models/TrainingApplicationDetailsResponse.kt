/*
 * Reply for one training application; message and application default to null, so callers check
 * success and nulls.
 */
package com.nornelin.app.models

import com.google.gson.annotations.SerializedName

data class TrainingApplicationDetailsResponse(
    @SerializedName("success")
    val success: Boolean,
    @SerializedName("message")
    val message: String? = null,
    @SerializedName("application")
    val application: TrainingApplicationDetails? = null
)
