/*
 * Wraps the integer id of the single family member to delete.
 */
package com.nornelin.app.models

data class DeleteFamilyMemberRequest(
    val family_member_id: Int,
)
