/*
 * Holds one masjid search entry; Gson maps each snake_case JSON key onto the same-named property,
 * and address, city and district default to empty.
 */
package com.nornelin.app.models

import com.google.gson.annotations.SerializedName

data class MasjidSearchItem(
    @SerializedName("id")
    val id: Int,

    @SerializedName("masjid_id")
    val masjid_id: Int,

    @SerializedName("masjid_name")
    val masjid_name: String,

    @SerializedName("address")
    val address: String = "",

    @SerializedName("city")
    val city: String = "",

    @SerializedName("district")
    val district: String = ""
)
