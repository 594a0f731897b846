/*
 * Contact details tied to a user_id; unlike ContactInformation, every field is non-null.
 */
package com.nornelin.app.models

data class ContactInformationData(
    val user_id:        Int,
    val mobile:         String,
    val alternate_mobile: String,
    val email:          String,
    val whatsapp_number: String,
)
