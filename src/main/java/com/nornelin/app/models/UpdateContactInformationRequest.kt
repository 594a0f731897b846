/*
 * Groups a user_id with six contact strings, all required and non-null.
 */
package com.nornelin.app.models

data class UpdateContactInformationRequest(
    val user_id: Int,
    val mobile: String,
    val alternate_mobile: String,
    val email: String,
    val whatsapp_number: String,
    val emergency_contact_name: String,
    val emergency_contact_number: String
)
