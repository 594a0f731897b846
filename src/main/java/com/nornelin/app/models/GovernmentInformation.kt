/*
 * Holds document availability values and two ID numbers, all as strings; every field is nullable
 * and defaults to empty.
 */
package com.nornelin.app.models

data class GovernmentInformation(
    val aadhaar_available: String? = "",
    val pan_available: String? = "",
    val passport_available: String? = "",
    val driving_license_available: String? = "",
    val voter_id_available: String? = "",
    val ration_card_available: String? = "",
    val aadhaar_number: String? = "",
    val voter_id: String? = ""
)
