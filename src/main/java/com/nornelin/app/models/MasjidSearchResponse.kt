/*
 * Wraps a masjid search reply: a success flag, plus a message and a MasjidSearchItem list that
 * both default to empty.
 */
package com.nornelin.app.models

import com.google.gson.annotations.SerializedName

data class MasjidSearchResponse(
    @SerializedName("success")
    val success: Boolean,

    @SerializedName("message")
    val message: String = "",

    @SerializedName("masjids")
    val masjids: List<MasjidSearchItem> = emptyList()
)
