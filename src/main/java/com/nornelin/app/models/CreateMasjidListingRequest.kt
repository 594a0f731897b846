/*
 * Gathers every field needed to create a masjid listing into one immutable value, with equality,
 * copy and toString generated from these constructor properties.
 */
package com.nornelin.app.models

/**
 * Latitude, longitude, pincode and year are held as Strings, while the state and district ids and
 * the three facility fields are Ints.
 */
data class CreateMasjidListingRequest(
    val user_id: Int,
    val masjid_name: String,
    val masjid_type: String,
    val category: String,
    val year_established: String,
    val state_id: Int,
    val district_id: Int,
    val district: String,
    val city: String,
    val pincode: String,
    val address: String,
    val latitude: String,
    val longitude: String,
    val google_map_link: String,
    val contact_name: String,
    val contact_phone: String,
    val contact_email: String,
    val website: String,
    val masjid_email: String,
    val ladies_prayer_area: Int,
    val wudu_area: Int,
    val car_parking: Int
)
