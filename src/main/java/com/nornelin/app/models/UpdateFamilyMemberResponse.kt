/*
 * Carries a success flag and a message, matching the other update response classes.
 */
package com.nornelin.app.models

data class UpdateFamilyMemberResponse(
    val success: Boolean,
    val message: String
)
