/*
 * Holds a success flag and an optional message that defaults to null.
 */
package com.nornelin.app.models

data class AddFamilyMemberResponse(
    val success: Boolean,
    val message: String? = null
)
