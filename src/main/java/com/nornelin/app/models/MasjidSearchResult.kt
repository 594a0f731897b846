/*
 * Masjid search hit with camelCase properties mapped by Gson; masjid_id is a String here but an
 * Int in MasjidSearchItem.
 */
package com.nornelin.app.models

import com.google.gson.annotations.SerializedName

data class MasjidSearchResult(
    @SerializedName("masjid_id")
    val masjidId: String,
    @SerializedName("masjid_name")
    val masjidName: String,
    @SerializedName("city")
    val city: String,
    @SerializedName("district")
    val district: String
)
