/*
 * Pairs a success flag with one non-null family member's full details.
 */
package com.nornelin.app.models

data class FamilyMemberDetailsResponse(
    val success: Boolean,
    val member: FamilyMemberDetails
)
