/*
 * Groups a masjid name, membership proof and contribution details, all of which may be null.
 */
package com.nornelin.app.models

data class MasjidInformation(
    val masjid_name: String?,
    val membership_proof: String?,
    val contribution_type: String?,
    val contribution_amount: String?,
    val registration_number: String?
)
