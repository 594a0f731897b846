package com.nornelin.app.models

import com.google.gson.annotations.SerializedName

// State Data Models
data class State(
    @SerializedName("id")
    val id: Int,
    @SerializedName("state_name")
    val stateName: String
)
