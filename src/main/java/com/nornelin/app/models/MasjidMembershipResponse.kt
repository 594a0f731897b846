/*
 * Wraps a success flag and message, with membership data that defaults to null.
 */
package com.nornelin.app.models

data class MasjidMembershipResponse(
    val success: Boolean,
    val message: String,
    val data: MasjidMembershipData? = null
)
