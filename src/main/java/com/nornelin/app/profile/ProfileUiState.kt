/*
 * Holds every field of one person's profile form as a single immutable value: identity, current
 * and permanent address, education, work, ID documents, health and support needs, participation,
 * masjid membership, contribution, registration number and photo path. Every property has a
 * default, so a no-argument construction gives a blank form with a few preset answers: "India" for
 * nationality and both countries, "Islam" for religion, "No" for most health and support
 * questions, "Pending" for verification status and true for sameAddress. Yes/no answers are stored
 * as strings rather than booleans, except sameAddress and isMasjidMember.
 */
package com.nornelin.app.profile

/**
 * As a data class, equality covers every property, so two states differ if any single field or
 * list differs. copy() with named arguments returns a new state and leaves the rest unchanged. The
 * state, district and masjid IDs default to 0 and sit beside separate name strings, and nothing
 * here keeps an ID and its name in step. The permanent-address fields are separate from the
 * current ones whatever sameAddress holds, since this class copies nothing between them.
 */
data class ProfileUiState(
    // Personal / Identity
    val fullName: String = "",
    val gender: String = "",
    val dob: String = "",
    val maritalStatus: String = "",
    val nationality: String = "India",
    val religion: String = "Islam",
    val bloodGroup: String = "",
    val mobile: String = "",
    val alternateMobile: String = "",
    val whatsappNumber: String = "",
    val email: String = "",
    val emergencyContactName: String = "",
    val emergencyContactNumber: String = "",
    // Current Address
    val houseNo: String = "",
    val street: String = "",
    val area: String = "",
    val city: String = "",
    val districtId: Int = 0,
    val district: String = "",
    val stateId: Int = 0,
    val state: String = "",
    val country: String = "India",
    val pincode: String = "",
    val stateList: List<String> = emptyList(),
    val districtList: List<String> = emptyList(),
    // Permanent Address
    val sameAddress: Boolean = true,
    val permanentHouseNo: String = "",
    val permanentStreet: String = "",
    val permanentArea: String = "",
    val permanentLandmark: String = "",
    val permanentCity: String = "",
    val permanentStateId: Int = 0,
    val permanentState: String = "",
    val permanentDistrictId: Int = 0,
    val permanentDistrict: String = "",
    val permanentCountry: String = "India",
    val permanentPincode: String = "",
    // Education
    val qualification: String = "",
    val institution: String = "",
    val passingYear: String = "",
    val highestQualification: String = "",
    val institutionName: String = "",
    val course: String = "",
    val specialization: String = "",
    val boardUniversity: String = "",
    val percentage: String = "",
    // Profession
    val profession: String = "",
    val professionalLevel: String = "",
    val designation: String = "",
    val companyName: String = "",
    val experience: String = "",
    val monthlyIncome: String = "",
    // IDs
    val aadhaarAvailable: String = "",
    val panAvailable: String = "",
    val passportAvailable: String = "",
    val drivingLicenseAvailable: String = "",
    val voterIdAvailable: String = "",
    val rationCardAvailable: String = "",
    // Health
    val disabilities: String = "",
    val medicalConditions: String = "",
    val medicalConditionOther: String = "",
    val bedridden: String = "No",
    val palliativeCare: String = "No",
    val seniorCitizenAlone: String = "No",
    val financialSupport: String = "No",
    val foodSupport: String = "No",
    val medicalSupport: String = "No",
    val disabilityAssistance: String = "",
    val specialCategory: String = "",
    val organDonor: String = "No",
    // Others
    val languagesKnown: String = "",
    val hobbies: String = "",
    val remarks: String = "",
    // Participation
    val communityParticipation: String = "",
    val volunteerInterest: String = "",
    val volunteeringInterest: String = "",
    val volunteerAreas: List<String> = emptyList(),
    val skills: String = "",
    val languages: String = "",
    // Masjid Membership
    val isMasjidMember: Boolean = false,
    val masjidId: Int = 0,
    val masjidSearch: String = "",
    val masjidName: String = "",
    val membershipNumber: String = "",
    val membershipType: String = "",
    val memberSince: String = "",
    val membershipProofType: String = "",
    val membershipProof: String = "",
    val verificationStatus: String = "Pending",
    // Contribution
    val contributionType: String = "",
    val contributionAmount: String = "",
    // Reg ID
    val registrationNumber: String = "",
    // Profile Photo / Avatar
    val profilePhotoPath: String = ""
)
