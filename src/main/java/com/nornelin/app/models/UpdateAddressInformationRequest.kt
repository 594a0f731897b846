/*
 * Carries a user's current address, keyed by user_id; every address field is a String with the
 * current_ prefix.
 */
package com.nornelin.app.models

data class UpdateAddressInformationRequest(
    val user_id: Int,
    val current_house_number: String,
    val current_street: String,
    val current_locality: String,
    val current_landmark: String,
    val current_city: String,
    val current_state: String,
    val current_district: String,
    val current_pincode: String,
    val current_country: String
)
