/*
 * Holds one family member's details with a numeric user_id; age is text.
 */
package com.nornelin.app.models

data class AddFamilyMemberRequest(
    val user_id: Int,
    val name: String,
    val relation: String,
    val dob: String,
    val age: String,
    val gender: String,
    val occupation: String,
    val contact: String
)
