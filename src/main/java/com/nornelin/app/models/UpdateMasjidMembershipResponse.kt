/*
 * Holds a success flag and a message returned for a masjid membership update.
 */
package com.nornelin.app.models

data class UpdateMasjidMembershipResponse(
    val success: Boolean,
    val message: String
)
