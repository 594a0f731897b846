/*
 * Holds a shorter family member record than the details type, with all fields but id nullable.
 */
package com.nornelin.app.models

data class FamilyMemberItem(
    val id: Int,
    val full_name: String?,
    val relation: String?,
    val dob: String?,
    val photo:String?
)
