/*
 * Holds the eleven non-null text fields of a masjid listing application: masjid, trust, contact
 * and applicant details.
 */
package com.nornelin.app.api

data class MasjidListingRequest(
    val masjid_name: String,
    val registration_number: String,
    val registered_address: String,
    val trust_name: String,
    val trust_registration_number: String,
    val trust_address: String,
    val contact_name: String,
    val contact_phone: String,
    val contact_email: String,
    val applicant_designation: String,
    val applicant_whatsapp: String
)
