/*
 * Holds one user record; every field except id and member_id may be null.
 */
package com.nornelin.app.models

data class User(
    val id: Int,
    val member_id: String,
    val registration_no: String?,
    val full_name: String?,
    val email: String?,
    val mobile: String?,
    val state_id: Int?,
    val district_id: Int?,
    val masjid_id: Int?
)
