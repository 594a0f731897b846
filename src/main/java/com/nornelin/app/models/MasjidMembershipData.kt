/*
 * Holds a masjid membership record whose fields default to zero or empty strings.
 */
package com.nornelin.app.models

data class MasjidMembershipData(
    val masjid_id: Int? = 0,
    val masjid_name: String? = "",
    val membership_proof: String? = "",
    val membership_proof_type: String? = "",
    val membership_status: String? = "",
    val contribution_type: String? = "",
    val contribution_amount: String? = "",
    val registration_number: String? = ""
)
