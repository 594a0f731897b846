package com.nornelin.app.models

import com.google.gson.annotations.SerializedName

// RegisteredMasjid Data Models
data class RegisteredMasjid(
    @SerializedName("masjid_id")
    val masjidId: String,
    @SerializedName("masjid_name")
    val masjidName: String,
    @SerializedName("registration_number")
    val registrationNumber: String
)
