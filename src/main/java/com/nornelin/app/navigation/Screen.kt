/*
 * Defines the app's navigation destinations as a closed set of singleton objects, each carrying
 * the route string used to navigate to it. Segments in braces are argument placeholders. The
 * nested createRoute helpers turn concrete values into a matching route: free-text values are
 * passed through Uri.encode, while numeric and ID values are inserted as they are. Routes without
 * a helper take arguments only if the caller fills the placeholder.
 */
package com.nornelin.app.navigation

import android.net.Uri

sealed class Screen(val route: String) {
    object Splash : Screen("splash")
    object Landing : Screen("landing")
    object WebView : Screen("webview/{url}") {
        fun createRoute(url: String): String {
            // "/" becomes %2F so the URL stays one path segment, and a space becomes %20, which
            // route decoding turns back into a space.
            val encodedUrl = Uri.encode(url)
            return "webview/$encodedUrl"
        }
    }
    object UserRegistration : Screen("user_registration")
    object ContactInformation : Screen("contact_information")
    object AddressInformation : Screen("address_information")
    object PersonalInformation : Screen("personal_information")
    object AdditionalInformation : Screen("additional_information")
    object ProfessionalInformation : Screen("professional_information")
    object EducationInformation : Screen("education_information")
    object HealthInformation : Screen("health_information")
    object GovernmentInformation : Screen("government_information")
    object FamilyMembers : Screen("family_members")
    object FamilyMemberAdd : Screen("family_member_add")
    /**
     * The {id} placeholder has no createRoute helper, so callers must substitute the value into
     * the pattern themselves. The same holds for the edit, donation details, job details and job
     * applications routes below.
     */
    object FamilyMemberView : Screen("family_member_view/{id}")
    object FamilyMemberEdit : Screen("family_member_edit/{id}")
    object MasjidNearMe : Screen("masjid_near_me")
    object MasjidMembership : Screen("masjid_membership")
    object MasjidListing : Screen("masjid_listing")
    object FindMasjid : Screen("find_masjid")
    object MedicalSupport : Screen("medical_support")
    object SkillDevelopment : Screen("skill_development")
    object FinancialSupport : Screen("financial_support")
    object Matrimonial : Screen("matrimonial")
    object LegalDocuments : Screen("legal_documents")
    object Donations : Screen("donations")
    object MyDonations : Screen("my_donations")
    object CreateCampaign : Screen("create_campaign")
    object DonationDetails : Screen("donation_details/{type}")
    object DonateNow : Screen("donate_now")
    object DonationReceipt : Screen("donation_receipt/{donationId}") {
        // The ID is appended unencoded, so it must not contain a slash or other reserved
        // characters. For example, "abc123" yields "donation_receipt/abc123".
        fun createRoute(donationId: String): String {
            return "donation_receipt/$donationId"
        }
    }
    object CampaignDonors : Screen("campaign_donors")
    object ApplyTraining : Screen("apply_training/{trainingId}") {
        /**
         * An Int needs no encoding: createRoute(42) returns "apply_training/42". The application
         * and training detail helpers below work the same way.
         */
        fun createRoute(trainingId: Int): String {
            return "apply_training/$trainingId"
        }
    }
    object TrainingApplicationDetails : Screen("training_application_details/{applicationId}") {
        fun createRoute(applicationId: Int): String {
            return "training_application_details/$applicationId"
        }
    }
    object TrainingDetails : Screen("training_details/{trainingId}") {
        fun createRoute(trainingId: Int): String {
            return "training_details/$trainingId"
        }
    }
    object Profile : Screen("profile")
    object ViewProfile : Screen("view_profile")
    object Jobs : Screen("jobs")
    object PostJob : Screen("post_job")
    object MyPostedJobs : Screen("my_posted_jobs")
    object JobDetails : Screen("job_details/{jobId}")
    object JobApplications : Screen("job_applications/{jobId}")
    object MyApplications : Screen("my_applications")

    object Dashboard : Screen("dashboard")
    object MyTrainingApplications : Screen("my_training_applications")
    object Announcements : Screen("announcements")
    object PdfViewer : Screen("pdf_viewer/{url}/{title}") {
        /**
         * Each value is encoded separately and placed in url-then-title order to match the
         * pattern. A title of "Annual Report" becomes "Annual%20Report", and a URL's slashes
         * become %2F, so neither value can add extra path segments.
         */
        fun createRoute(url: String, title: String): String {
            val encodedUrl = Uri.encode(url)
            val encodedTitle = Uri.encode(title)
            return "pdf_viewer/$encodedUrl/$encodedTitle"
        }
    }
    object Feedback : Screen("feedback")
    object ForgotPassword : Screen("forgot_password")
    object VerifyOtp : Screen("verify_otp")
    object ResetPassword : Screen("reset_password")
}
