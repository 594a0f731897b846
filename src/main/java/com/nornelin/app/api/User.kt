/*
 * Holds one user's record; only id, member_id and full_name are non-null, and every other field
 * may be null.
 */
package com.nornelin.app.api

data class User(
    val id: Int,
    val member_id: String,
    val registration_no: String?,
    val full_name: String,
    val email: String?,
    val mobile: String?,
    val state_id: String?,
    val district_id: String?,
    val masjid_id: String?,
    val user_type: String?,
    val is_active: Int?,
    val profile_completed: Int?
)
