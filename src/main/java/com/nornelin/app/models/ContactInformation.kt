/*
 * Holds a user's contact fields, including an emergency contact, all nullable, as nested inside
 * the complete profile data.
 */
package com.nornelin.app.models

data class ContactInformation(
    val mobile:                 String?,
    val alternate_mobile:       String?,
    val whatsapp_number:        String?,
    val emergency_contact_name: String?,
    val emergency_contact_number: String?,
    val email:                  String?,
)
