/*
 * Keyed by family_member_id; only photo is nullable, and it defaults to null when omitted.
 */
package com.nornelin.app.models

data class UpdateFamilyMemberRequest(
    val family_member_id: Int,
    val full_name: String,
    val relation: String,
    val gender: String,
    val dob: String,
    val age: String,
    val mobile: String,
    val occupation: String,
    val photo: String? = null
)
