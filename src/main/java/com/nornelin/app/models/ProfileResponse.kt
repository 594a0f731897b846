/*
 * Carries one profile result as a success flag plus nine nullable sections, each typed by its own
 * model class.
 */
package com.nornelin.app.models

/**
 * Every section is nullable, so callers must null-check each one, even when success is true.
 */
data class ProfileResponse(
    val success: Boolean,
    val personal_information: PersonalInformation?,
    val contact_information: ContactInformation?,
    val address_information: AddressInformation?,
    val education_information: EducationInformation?,
    val professional_information: ProfessionalInformation?,
    val documents_information: DocumentsInformation?,
    val health_information: HealthInformation?,
    val additional_information: AdditionalInformation?,
    val masjid_information: MasjidInformation?
)
