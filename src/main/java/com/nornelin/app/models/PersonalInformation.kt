/*
 * Holds a person's personal and identity details as a data class, with every field nullable.
 */
package com.nornelin.app.models

/**
 * age is the only integer field; dob and all other fields are strings.
 */
data class PersonalInformation(
    val full_name: String?,
    val gender: String?,
    val dob: String?,
    val age: Int?,
    val marital_status: String?,
    val nationality: String?,
    val religion: String?,
    val blood_group: String?,
    val aadhaar_number: String?,
    val pan_number: String?,
    val passport_number: String?,
    val license_number: String?,
    val photo: String?,
    val spouse_name: String?
)
