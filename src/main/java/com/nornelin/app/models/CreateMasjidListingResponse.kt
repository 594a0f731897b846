/*
 * Carries the outcome of a masjid listing creation call: a success flag and message, with every
 * later field optional and defaulting to null or an empty list.
 */
package com.nornelin.app.models

data class CreateMasjidListingResponse(
    val success: Boolean,
    val message: String,
    val listing_id: Int? = null,
    val masjid_id: Int? = null,
    val masjid_code: String? = null,
    val registration_number: String? = null,
    val listing_status: String? = null,
    val listings: List<MasjidListing>? = emptyList()
)
