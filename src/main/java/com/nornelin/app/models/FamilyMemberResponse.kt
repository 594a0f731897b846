/*
 * Pairs a success flag with a non-null list of family member summaries.
 */
package com.nornelin.app.models

data class FamilyMemberResponse(
    val success: Boolean,
    val members: List<FamilyMemberItem>
)
