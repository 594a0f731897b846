/*
 * Declares the app's HTTP endpoints as a Retrofit interface, and RetrofitClient builds the
 * implementation with a fixed base URL and Gson conversion. Each method is a suspend function, so
 * it must run inside a coroutine. No path has a leading slash, so prefixes like profile_API/ or
 * jobs/ resolve beneath the base URL's path. Requests go out as JSON via @Body, as form fields via
 * @FormUrlEncoded, or as multipart form data via @Multipart. No state is kept between calls; most
 * methods return the parsed body and throw on a non-2xx status, while the last two return Response
 * for the caller to inspect.
 */
package com.nornelin.app.network

import com.nornelin.app.api.AnnouncementResponse
import com.nornelin.app.api.ForgotPasswordRequest
import com.nornelin.app.api.ForgotPasswordResponse
import com.nornelin.app.api.LoginRequest
import com.nornelin.app.api.LoginResponse
import com.nornelin.app.api.MasjidListingRequest
import com.nornelin.app.api.MasjidListingResponse
import com.nornelin.app.models.AddFamilyMemberResponse
import com.nornelin.app.models.AdditionalInformationResponse
import com.nornelin.app.models.AddressInformationResponse
import com.nornelin.app.models.ApiResponse
import com.nornelin.app.models.ApplyTrainingResponse
import com.nornelin.app.models.ContactInformationResponse
import com.nornelin.app.models.CreateJobPaymentOrderRequest
import com.nornelin.app.models.CreateJobPaymentOrderResponse
import com.nornelin.app.models.CreateMasjidListingRequest
import com.nornelin.app.models.CreateMasjidListingResponse
import com.nornelin.app.models.DashboardSummaryResponse
import com.nornelin.app.models.DeleteFamilyMemberRequest
import com.nornelin.app.models.DeleteFamilyMemberResponse
import com.nornelin.app.models.DeleteJobRequest
import com.nornelin.app.models.DistrictResponse
import com.nornelin.app.models.DonationOrderRequest
import com.nornelin.app.models.DonationOrderResponse
import com.nornelin.app.models.DonationReceipt
import com.nornelin.app.models.DonationUser
import com.nornelin.app.models.EducationInformationResponse
import com.nornelin.app.models.FamilyMemberDetailsResponse
import com.nornelin.app.models.FamilyMemberResponse
import com.nornelin.app.models.GovernmentInformationResponse
import com.nornelin.app.models.HealthInformationResponse
import com.nornelin.app.models.JobDetailsResponse
import com.nornelin.app.models.JobListResponse
import com.nornelin.app.models.MasjidMembershipResponse
import com.nornelin.app.models.MasjidSearchItem
import com.nornelin.app.models.MasjidSearchResponse
import com.nornelin.app.models.MyApplicationsResponse
import com.nornelin.app.models.MyFeedbackResponse
import com.nornelin.app.models.MyPostedJobsResponse
import com.nornelin.app.models.MyTrainingApplicationsResponse
import com.nornelin.app.models.PostJobRequest
import com.nornelin.app.models.PrayerTimeResponse
import com.nornelin.app.models.ProfessionalInformationResponse
import com.nornelin.app.models.ProfileResponse
import com.nornelin.app.models.RegisterRequest
import com.nornelin.app.models.RegisterResponse
import com.nornelin.app.models.StateResponse
import com.nornelin.app.models.SubmitFeedbackRequest
import com.nornelin.app.models.SubmitFeedbackResponse
import com.nornelin.app.models.TrainingApplicationDetailsResponse
import com.nornelin.app.models.UpdateAdditionalInformationRequest
import com.nornelin.app.models.UpdateAdditionalInformationResponse
import com.nornelin.app.models.UpdateAddressInformationRequest
import com.nornelin.app.models.UpdateAddressInformationResponse
import com.nornelin.app.models.UpdateContactInformationRequest
import com.nornelin.app.models.UpdateContactInformationResponse
import com.nornelin.app.models.UpdateEducationInformationRequest
import com.nornelin.app.models.UpdateEducationInformationResponse
import com.nornelin.app.models.UpdateFamilyMemberRequest
import com.nornelin.app.models.UpdateFamilyMemberResponse
import com.nornelin.app.models.UpdateGovernmentInformationRequest
import com.nornelin.app.models.UpdateGovernmentInformationResponse
import com.nornelin.app.models.UpdateHealthInformationRequest
import com.nornelin.app.models.UpdateHealthInformationResponse
import com.nornelin.app.models.UpdateMasjidMembershipRequest
import com.nornelin.app.models.UpdateMasjidMembershipResponse
import com.nornelin.app.models.UpdatePersonalInformationRequest
import com.nornelin.app.models.UpdatePersonalInformationResponse
import com.nornelin.app.models.UpdateProfessionalInformationRequest
import com.nornelin.app.models.UpdateProfessionalInformationResponse
import com.nornelin.app.models.UpdateProfileRequest
import com.nornelin.app.models.UpdateProfileResponse
import com.nornelin.app.models.UploadPhotoResponse
import com.nornelin.app.models.VerifyDonationRequest
import com.nornelin.app.models.VerifyDonationResponse
import com.nornelin.app.models.VerifyJobPaymentRequest
import com.nornelin.app.models.VerifyJobPaymentResponse
import com.nornelin.app.models.ViewProfileResponse
import okhttp3.MultipartBody
import okhttp3.RequestBody
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part
import retrofit2.http.Query

interface ApiService {

    /**
     * Sends a bare GET with no query, so the reply cannot vary with the caller; Gson maps the JSON
     * onto AnnouncementResponse and ignores any field the type lacks.
     */
    @GET("get_active_announcements.php")
    suspend fun getAnnouncements(): AnnouncementResponse

    // LOGIN
    @POST("login_api.php")
    suspend fun login(
        @Body request: LoginRequest
    ): LoginResponse

    // FORGOT PASSWORD
    @POST("send_reset_otp.php")
    suspend fun sendResetOtp(
        @Body request: ForgotPasswordRequest
    ): ForgotPasswordResponse

    // REGISTER
    @POST("register_user_api.php")
    suspend fun register(
        @Body request: RegisterRequest
    ): RegisterResponse

    /**
     * Retrofit turns both Doubles into query text with toString, so 12.5 and 77.25 go out as
     * ?latitude=12.5&longitude=77.25.
     */
    @GET("get_prayer_times.php")
    suspend fun getPrayerTimes(
        @Query("latitude") latitude: Double,
        @Query("longitude") longitude: Double
    ): PrayerTimeResponse

    /**
     * Sends no parameters, so the reply cannot depend on the caller; getJobDetails is the job call
     * that also sends user_id.
     */
    @GET("get_jobs.php")
    suspend fun getJobs(): JobListResponse

    @GET("get_job_details.php")
    suspend fun getJobDetails(
        @Query("id") jobId: Int,
        @Query("user_id") userId: Int
    ): JobDetailsResponse

    @Multipart
    @POST("api/update_profile_image.php")
    suspend fun uploadProfileImage(
        @Part("user_id") userId: RequestBody,
        @Part image: MultipartBody.Part
    ): ImageUploadResponse

    /**
     * The reply wraps a nullable User, so callers check success and null before reading it.
     */
    @GET("api/get_profile.php")
    suspend fun getUserProfile(
        @Query("user_id") userId: Int
    ): UserProfileResponse

    @GET("get_dashboard_summary.php")
    suspend fun getDashboardSummary(
        @Query("user_id") userId: Int
    ): DashboardSummaryResponse

    @GET("get_my_feedback.php")
    suspend fun getMyFeedback(
        @Query("user_id") userId: Int
    ): MyFeedbackResponse

    /**
     * Gson serialises the request to JSON, and under its default settings, which RetrofitClient
     * keeps, null properties are left out of the body rather than sent as null.
     */
    @POST("update_profile.php")
    suspend fun updateProfile(
        @Body request: UpdateProfileRequest
    ): UpdateProfileResponse
    /**
     * Sends no parameter, and the reply is parsed straight into one MasjidSearchItem with no
     * success wrapper, so the JSON root must be that object.
     */
    @GET("get_registered_masjid.php")
    suspend fun getRegisteredMasjid(): MasjidSearchItem

    /**
     * Every parameter is non-null, so all twelve text parts and all three file parts must be
     * supplied. Each text value becomes a named form-data part whose RequestBody media type sets
     * that part's content type. The file parts take their field names from how the caller builds
     * each MultipartBody.Part.
     */
    @Multipart
    @POST("apply_training.php")
    suspend fun applyTraining(

        @Part("user_id") userId: RequestBody,
        @Part("program_id") programId: RequestBody,

        @Part("applicant_type") applicantType: RequestBody,
        @Part("family_member_id") familyMemberId: RequestBody,

        @Part("preferred_batch") preferredBatch: RequestBody,
        @Part("preferred_language") preferredLanguage: RequestBody,
        @Part("training_mode") trainingMode: RequestBody,
        @Part("scholarship_required") scholarshipRequired: RequestBody,

        @Part("annual_income") annualIncome: RequestBody,

        @Part("emergency_contact_name") emergencyContactName: RequestBody,
        @Part("emergency_contact_relation") emergencyContactRelation: RequestBody,
        @Part("emergency_contact_mobile") emergencyContactMobile: RequestBody,

        @Part resumeFile: MultipartBody.Part,
        @Part aadhaarFile: MultipartBody.Part,
        @Part photoFile: MultipartBody.Part

    ): ApplyTrainingResponse

    @GET("get_my_training_applications.php")
    suspend fun getMyTrainingApplications(
        @Query("user_id") userId: Int
    ): MyTrainingApplicationsResponse
    /**
     * Looks up one application by application_id alone, with no user_id, unlike the list call
     * above.
     */
    @GET("training_application_details.php")
    suspend fun getMyTrainingApplicationDetails(
        @Query("application_id") applicationId: Int
    ): TrainingApplicationDetailsResponse

    @GET("get_family_members.php")
    suspend fun getFamilyMembers(
        @Query("user_id") userId: Int
    ): FamilyMemberResponse

    @Multipart
    @POST("add_family_member_api.php")
    suspend fun addFamilyMember(
        @Part("user_id") userId: RequestBody,
        @Part("name") name: RequestBody,
        @Part("relation") relation: RequestBody,
        @Part("dob") dob: RequestBody,
        @Part("age") age: RequestBody,
        @Part("gender") gender: RequestBody,
        @Part("occupation") occupation: RequestBody,
        @Part("mobile") mobile: RequestBody,
        @Part photo: MultipartBody.Part?
    ): AddFamilyMemberResponse

    /**
     * The id query carries the family member's own id, not the owning user's id.
     */
    @GET("get_family_member_details.php")
    suspend fun getFamilyMemberDetails(
        @Query("id") familyMemberId: Int
    ): FamilyMemberDetailsResponse

    /**
     * Unlike addFamilyMember, this sends a JSON body, so it carries no multipart file part.
     */
    @POST("update_family_member.php")
    suspend fun updateFamilyMember(
        @Body request: UpdateFamilyMemberRequest
    ): UpdateFamilyMemberResponse

    @POST("delete_family_member.php")
    suspend fun deleteFamilyMember(
        @Body request: DeleteFamilyMemberRequest
    ): DeleteFamilyMemberResponse

    /**
     * Form-encoded, so both ids are Strings sent URL-encoded in the body; callers convert numbers
     * first, e.g. 7 and 42 become user_id=7&job_id=42.
     */
    @FormUrlEncoded
    @POST("apply_job.php")
    suspend fun applyJob(
        @Field("user_id") userId: String,
        @Field("job_id") jobId: String
    ): ApiResponse

    /**
     * user_id is a String here, while most other calls take Int; both render as the same text, so
     * 15 and "15" each give ?user_id=15.
     */
    @GET("my_job_applications.php")
    suspend fun myApplications(
        @Query("user_id") userId: String
    ): MyApplicationsResponse

    @GET("my_posted_jobs.php")
    suspend fun getMyPostedJobs(
        @Query("user_id") userId: String
    ): MyPostedJobsResponse
    /**
     * Shares PostJobRequest with saveJobDraft; only the path separates posting from saving a
     * draft, and both reply with the generic ApiResponse.
     */
    @POST("post_job.php")
    suspend fun postJob(
        @Body request: PostJobRequest
    ): ApiResponse
    /**
     * deleteJob and closeJob send the same DeleteJobRequest body, so the path alone selects the
     * server action.
     */
    @POST("delete_job.php")
    suspend fun deleteJob(
        @Body request: DeleteJobRequest
    ): ApiResponse

    @POST("save_job_draft.php")
    suspend fun saveJobDraft(
        @Body request: PostJobRequest
    ): ApiResponse

    @POST("close_job.php")
    suspend fun closeJob(
        @Body request: DeleteJobRequest
    ): ApiResponse

    /**
     * The only form field is application_id, so the reminder is addressed by one application
     * rather than by job or user.
     */
    @FormUrlEncoded
    @POST("send_job_reminder.php")
    suspend fun sendReminder(
        @Field("application_id") applicationId: String
    ): ApiResponse

    @POST("submit_feedback.php")
    suspend fun submitFeedback(
        @Body request: SubmitFeedbackRequest
    ): SubmitFeedbackResponse
    /**
     * Hits the same path as getCompleteProfile but parses into ViewProfileResponse. Gson fills
     * whichever fields of each type match the JSON, so the two methods can expose different parts
     * of one reply. getPersonalInformation also parses into ProfileResponse.
     */
    @GET("get_complete_profile.php")
    suspend fun getViewProfile(
        @Query("user_id") userId: Int
    ): ViewProfileResponse

    /**
     * Districts are fetched per state_id, so a district list follows a state choice; getStates
     * itself needs no parameter.
     */
    @GET("get_districts.php")
    suspend fun getDistricts(
        @Query("state_id") stateId: Int
    ): DistrictResponse

    @GET("get_states.php")
    suspend fun getStates(): StateResponse

    // CONTACT
    @GET("profile_API/get_contact_information.php")
    suspend fun getContactInformation(
        @Query("user_id") userId: Int
    ): ContactInformationResponse

    /**
     * Each profile section in this group pairs a GET by user_id under profile_API/ with a POST of
     * a JSON update request, and each side has its own request and response types.
     */
    @POST("profile_API/update_contact_information.php")
    suspend fun updateContactInformation(
        @Body request: UpdateContactInformationRequest
    ): UpdateContactInformationResponse

    // ADDRESS
    @GET("profile_API/get_address_information.php")
    suspend fun getAddressInformation(
        @Query("user_id") userId: Int
    ): AddressInformationResponse

    @POST("profile_API/update_address_information.php")
    suspend fun updateAddressInformation(
        @Body request: UpdateAddressInformationRequest
    ): UpdateAddressInformationResponse

    // PERSONAL INFO
    @GET("profile_API/get_personal_information.php")
    suspend fun getPersonalInformation(
        @Query("user_id") userId: Int
    ): ProfileResponse

    @POST("profile_API/update_personal_information.php")
    suspend fun updatePersonalInformation(
        @Body request: UpdatePersonalInformationRequest
    ): UpdatePersonalInformationResponse

    // PROFESSIONAL INFO
    @GET("profile_API/get_professional_information.php")
    suspend fun getProfessionalInformation(
        @Query("user_id") userId: Int
    ): ProfessionalInformationResponse

    @POST("profile_API/update_professional_information.php")
    suspend fun updateProfessionalInformation(
        @Body request: UpdateProfessionalInformationRequest
    ): UpdateProfessionalInformationResponse

    // HEALTH INFO
    @GET("profile_API/get_health_information.php")
    suspend fun getHealthInformation(
        @Query("user_id") userId: Int
    ): HealthInformationResponse

    @POST("profile_API/update_health_information.php")
    suspend fun updateHealthInformation(
        @Body request: UpdateHealthInformationRequest
    ): UpdateHealthInformationResponse

    // EDUCATION INFO
    @GET("profile_API/get_education_information.php")
    suspend fun getEducationInformation(
        @Query("user_id") userId: Int
    ): EducationInformationResponse

    @POST("profile_API/update_education_information.php")
    suspend fun updateEducationInformation(
        @Body request: UpdateEducationInformationRequest
    ): UpdateEducationInformationResponse

    // GOVERNMENT INFO
    @GET("profile_API/get_government_information.php")
    suspend fun getGovernmentInformation(
        @Query("user_id") userId: Int
    ): GovernmentInformationResponse

    @POST("profile_API/update_government_information.php")
    suspend fun updateGovernmentInformation(
        @Body request: UpdateGovernmentInformationRequest
    ): UpdateGovernmentInformationResponse

    // MASJID INFO
    @GET("profile_API/get_masjid_membership.php")
    suspend fun getMasjidMembership(
        @Query("user_id") userId: Int
    ): MasjidMembershipResponse

    /**
     * Named for membership, this method posts to update_masjid_information.php, while its GET
     * reads get_masjid_membership.php; trace server code by path, not by method name.
     */
    @POST("profile_API/update_masjid_information.php")
    suspend fun updateMasjidMembership(
        @Body request: UpdateMasjidMembershipRequest
    ): UpdateMasjidMembershipResponse

    // ADDITIONAL INFO
    @GET("profile_API/get_additional_information.php")
    suspend fun getAdditionalInformation(
        @Query("user_id") userId: Int
    ): AdditionalInformationResponse

    @POST("profile_API/update_additional_information.php")
    suspend fun updateAdditionalInformation(
        @Body request: UpdateAdditionalInformationRequest
    ): UpdateAdditionalInformationResponse

    // COMPLETE PROFILE
    @GET("get_complete_profile.php")
    suspend fun getCompleteProfile(
        @Query("user_id") userId: Int
    ): ProfileResponse

    /**
     * Retrofit writes parts in parameter order, so here the photo precedes user_id in the body.
     * uploadProfileImage posts to a different path and replies with ImageUploadResponse.
     */
    @Multipart
    @POST("profile_API/upload_profile_photo.php")
    suspend fun uploadProfilePhoto(
        @Part photo: MultipartBody.Part,
        @Part("user_id") userId: RequestBody
    ): UploadPhotoResponse

    /**
     * donation_id is a String, and the reply is parsed directly into DonationReceipt with no
     * wrapper. A 2xx error JSON therefore does not throw; fields it lacks come back null or
     * default.
     */
    @GET("get_donation_receipt.php")
    suspend fun getDonationReceipt(
        @Query("donation_id") donationId: String
    ): DonationReceipt

    /**
     * Carries no parameters at all, and reads a different path from the api/get_profile.php used
     * by getUserProfile.
     */
    @GET("get_user_profile.php")
    suspend fun getDonationUser(): DonationUser

    /**
     * searchMasjid sends the same GET with the same keyword and reply type. Retrofit URL-encodes
     * the keyword, so "city centre" goes out as keyword=city%20centre.
     */
    @GET("search_registered_masjid.php")
    suspend fun searchRegisteredMasjid(
        @Query("keyword") keyword: String
    ): MasjidSearchResponse

    @POST("create_donation_order.php")
    suspend fun createDonationOrder(
        @Body request: DonationOrderRequest
    ): DonationOrderResponse

    @GET("search_registered_masjid.php")
    suspend fun searchMasjid(
        @Query("keyword") keyword: String
    ): MasjidSearchResponse

    /**
     * Takes its own VerifyDonationRequest; nothing in this interface ties it to a
     * createDonationOrder reply, so the caller copies any needed values across.
     */
    @POST("verify_donation_payment.php")
    suspend fun verifyDonation(
        @Body request: VerifyDonationRequest
    ): VerifyDonationResponse
    /**
     * This call and verifyJobPayment sit under jobs/ relative to the base URL, while the other job
     * calls use bare file names.
     */
    @POST("jobs/create_job_payment_order.php")
    suspend fun createJobPaymentOrder(
        @Body request: CreateJobPaymentOrderRequest
    ): CreateJobPaymentOrderResponse

    @POST("jobs/verify_job_payment.php")
    suspend fun verifyJobPayment(
        @Body request: VerifyJobPaymentRequest
    ): VerifyJobPaymentResponse

    /**
     * submitMasjidListing and createMasjidListing post to different paths, with request types from
     * the api and models packages respectively.
     */
    @POST("submit_masjid_listing.php")
    suspend fun submitMasjidListing(
        @Body request: MasjidListingRequest
    ): MasjidListingResponse
    /**
     * Because it returns Response, a non-2xx status does not throw. Check isSuccessful, read
     * body() on success, where it is null otherwise, and read errorBody() for the raw error text.
     * Network failures still throw.
     */
    @POST("masjid/create_masjid_listing.php")
    suspend fun createMasjidListing(
        @Body request: CreateMasjidListingRequest
    ): Response<CreateMasjidListingResponse>
    /**
     * The path has no .php suffix and uses a hyphen, unlike the rest, and the reply reuses
     * CreateMasjidListingResponse wrapped in Response.
     */
    @GET("user/masjid-listings")
    suspend fun getUserMasjidListings(
        @Query("user_id") userId: Int
    ): Response<CreateMasjidListingResponse>
}
