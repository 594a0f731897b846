/*
 * Describes one submitted masjid listing with its review status and remarks.
 */
package com.nornelin.app.models

data class MasjidListing(
    val id: Int,
    val masjid_id: String?,
    val masjid_name: String,
    val masjid_type: String,
    val district: String,
    val state_name: String?,
    val submitted_on: String?,
    val listing_status: String?,
    val remarks: String?
)
