/*
 * Holds one user's full profile as an immutable value: an integer user_id, text fields grouped
 * into personal, contact, address, education, work, health, interests, volunteering and
 * contribution details, and boolean flags marking which documents are available. Nothing here
 * checks or converts values, so dates, years, amounts and the pincode stay as the strings given.
 */
package com.nornelin.app.models

/**
 * No parameter is nullable or has a default, so every field must be passed when constructing. To
 * change one field of an existing request, use the generated copy with a named argument, such as
 * copy(city = newCity), which keeps every other value.
 */
data class UpdateProfileRequest(
    val user_id: Int,

    // Personal Details
    val full_name: String,
    val gender: String,
    val dob: String,
    val blood_group: String,
    val marital_status: String,
    val profile_photo: String,

    // Contact Details
    val mobile: String,
    val whatsapp: String,
    val email: String,

    // Address
    val house_no: String,
    val street: String,
    val area: String,
    val city: String,
    val district: String,
    val state: String,
    val pincode: String,

    // Education
    val highest_qualification: String,
    val institution_name: String,
    val course: String,
    val board_university: String,
    val passing_year: String,

    // Professional
    val profession: String,
    val designation: String,
    val company_name: String,
    val professional_level: String,
    val experience: String,
    val monthly_income: String,

    // Documents
    val aadhaar_available: Boolean,
    val pan_available: Boolean,
    val passport_available: Boolean,
    val license_available: Boolean,
    val voter_available: Boolean,
    val ration_available: Boolean,
    val bank_account_available: Boolean,
    val ayushman_available: Boolean,
    val bpl_available: Boolean,
    val educational_certificate: Boolean,

    // Health
    val disability: String,
    val disability_details: String,
    val chronic_disease: String,
    val chronic_disease_details: String,
    val regular_medication: String,
    val organ_donor: Boolean,

    // Special
    val special_category: String,
    val hobbies: String,
    val languages: String,
    val skills: String,

    // Volunteer
    val volunteer_interest: String,
    val community_participation: String,
    val remarks: String,

    // Contribution
    val masjid_id: String,
    val masjid_name: String,
    val registration_number: String,
    val contribution_type: String,
    val contribution_amount: String,
    val membership_proof: String,
    val membership_proof_type: String
)
