/*
 * Holds one family member's full details, where every field except the Int id is a nullable
 * string.
 */
package com.nornelin.app.models

data class FamilyMemberDetails(
    val id: Int,
    val full_name: String?,
    val relation: String?,
    val gender: String?,
    val dob: String?,
    val age: String?,
    val mobile: String?,
    val occupation: String?,
    val photo:String?
)
