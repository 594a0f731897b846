/*
 * Splits a current address into parts; each nullable field lacks a default, so every constructor
 * argument is required.
 */
package com.nornelin.app.models

data class AddressInformation(
    val current_house_number: String?,
    val current_street: String?,
    val current_locality: String?,
    val current_landmark: String?,
    val current_city: String?,
    val current_state: String?,
    val current_district: String?,
    val current_pincode: String?,
    val current_country: String?
)
