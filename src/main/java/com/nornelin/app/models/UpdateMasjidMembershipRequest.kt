package com.nornelin.app.models

// Masjid Membership
data class UpdateMasjidMembershipRequest(
    val user_id: Int,
    val masjid_id: Int,
    val masjid_name: String,
    val registration_number: String,
    val membership_proof: String,
    val membership_proof_type: String,
    val contribution_type: String,
    val contribution_amount: String
)
