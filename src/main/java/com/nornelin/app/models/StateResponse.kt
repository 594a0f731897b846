/*
 * Wraps a states reply: a success flag plus the State list.
 */
package com.nornelin.app.models

import com.google.gson.annotations.SerializedName

data class StateResponse(
    @SerializedName("success")
    val success: Boolean,
    @SerializedName("states")
    val states: List<State>
)
