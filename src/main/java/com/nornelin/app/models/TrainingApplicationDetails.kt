package com.nornelin.app.models

import com.google.gson.annotations.SerializedName

// ---- TRAINING APPLICATION DETAILS MODEL ----
data class TrainingApplicationDetails(
    @SerializedName("id")
    val id: Int,
    @SerializedName("application_no")
    val applicationNo: String? = "",
    @SerializedName("user_id")
    val userId: Int? = null,
    @SerializedName("family_member_id")
    val familyMemberId: Int? = null,
    @SerializedName("masjid_id")
    val masjidId: Int? = null,
    @SerializedName("program_id")
    val programId: Int? = null,
    @SerializedName("applicant_type")
    val applicantType: String? = "",
    @SerializedName("full_name")
    val fullName: String? = "",
    @SerializedName("mobile")
    val mobile: String? = "",
    @SerializedName("qualification")
    val qualification: String? = "",
    @SerializedName("status")
    val status: String? = "",
    @SerializedName("remarks")
    val remarks: String? = "",
    @SerializedName("resume_file")
    val resumeFile: String? = "",
    @SerializedName("aadhaar_file")
    val aadhaarFile: String? = "",
    @SerializedName("photo_file")
    val photoFile: String? = "",
    @SerializedName("submitted_at")
    val submittedAt: String? = "",

    @SerializedName("gender")
    val gender: String? = "",
    @SerializedName("dob")
    val dob: String? = "",
    @SerializedName("age")
    val age: Int? = null,
    @SerializedName("email")
    val email: String? = "",
    @SerializedName("address")
    val address: String? = "",
    @SerializedName("graduation_field")
    val graduationField: String? = "",
    @SerializedName("employment_status")
    val employmentStatus: String? = "",
    @SerializedName("occupation")
    val occupation: String? = "",
    @SerializedName("monthly_income")
    val monthlyIncome: Double? = null,
    @SerializedName("experience_years")
    val experienceYears: Int? = null,
    @SerializedName("preferred_batch")
    val preferredBatch: String? = "",
    @SerializedName("preferred_language")
    val preferredLanguage: String? = "",
    @SerializedName("training_mode")
    val trainingMode: String? = "",
    @SerializedName("scholarship_required")
    val scholarshipRequired: String? = "",
    @SerializedName("annual_income")
    val annualIncome: Double? = null,
    @SerializedName("income_certificate")
    val incomeCertificate: String? = "",
    @SerializedName("emergency_contact_name")
    val emergencyContactName: String? = "",
    @SerializedName("emergency_contact_relation")
    val emergencyContactRelation: String? = "",
    @SerializedName("emergency_contact_mobile")
    val emergencyContactMobile: String? = "",
    @SerializedName("declaration")
    val declaration: Int? = null,

    @SerializedName("application_stage")
    val applicationStage: String? = "",
    @SerializedName("application_status")
    val applicationStatus: String? = "",
    @SerializedName("program_name")
    val programName: String? = "",
    @SerializedName("category")
    val category: String? = "",
    @SerializedName("training_institute_name")
    val trainingInstituteName: String? = "",
    @SerializedName("duration")
    val duration: String? = "",
    @SerializedName("description")
    val description: String? = ""
)
