/*
 * Result of a family member deletion: a success flag and a message.
 */
package com.nornelin.app.models

data class DeleteFamilyMemberResponse(
    val success: Boolean,
    val message: String
)
