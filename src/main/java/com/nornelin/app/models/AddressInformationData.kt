/*
 * Holds a user's address record: a current address and a permanent address with the same nine
 * parts each, plus a same_address value kept as a String.
 */
package com.nornelin.app.models

/**
 * Every field is non-null; only user_id is numeric.
 */
data class AddressInformationData(
    val user_id: Int,
    val current_house_number: String,
    val current_street: String,
    val current_locality: String,
    val current_landmark: String,
    val current_city: String,
    val current_state: String,
    val current_district: String,
    val current_pincode: String,
    val current_country: String,
    val same_address: String,
    val permanent_house_number: String,
    val permanent_street: String,
    val permanent_locality: String,
    val permanent_landmark: String,
    val permanent_city: String,
    val permanent_state: String,
    val permanent_district: String,
    val permanent_pincode: String,
    val permanent_country: String
)
