/*
 * Maps the "government_information" section of a profile response, one nullable field per
 * document-availability key. Values stay as the raw strings the server sends, not booleans.
 */
package com.nornelin.app.models

import com.google.gson.annotations.SerializedName

data class ViewProfileGovernmentInformation(
    @SerializedName("aadhaar_available")
    val aadhaar_available: String? = null,
    @SerializedName("pan_available")
    val pan_available: String? = null,
    @SerializedName("passport_available")
    val passport_available: String? = null,
    @SerializedName("driving_license_available")
    val driving_license_available: String? = null,
    @SerializedName("voter_id_available")
    val voter_id_available: String? = null,
    @SerializedName("ration_card_available")
    val ration_card_available: String? = null,
    @SerializedName("senior_citizen_available")
    val senior_citizen_available: String? = null
)
