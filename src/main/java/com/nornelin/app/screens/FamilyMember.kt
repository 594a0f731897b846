/*
 * Holds one family member's details, with age kept as text.
 */
package com.nornelin.app.screens

data class FamilyMember(
    val id: Int,
    val fullName: String,
    val relationship: String,
    val gender: String,
    val age: String
)
