/*
 * Holds a dashboard summary result: member identifiers, name, membership text and integer figures,
 * all required, with no defaults.
 */
package com.nornelin.app.models

data class DashboardSummaryResponse(
    val success: Boolean,
    val message: String,
    val member_id: String,
    val registration_number: String,
    val full_name: String,
    val profile_completion: Int,
    val family_members: Int,
    val membership: String,
    val donation: Int
)
