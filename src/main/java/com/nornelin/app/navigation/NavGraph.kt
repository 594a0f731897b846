/*
 * Builds the app's one navigation host. A single NavController maps each route string to the
 * screen drawn for it, starting at the splash route. Most destinations get the controller and
 * navigate on their own. The landing, forgot-password, profile and masjid-listing routes instead
 * get callbacks wired here that navigate, pop the back stack or launch work in a coroutine scope
 * tied to this composable. Routes with an id read it from the back-stack entry's argument bundle
 * and fall back to 0 or an empty string when it is missing or cannot be parsed.
 */
package com.nornelin.app.navigation

import android.widget.Toast
import androidx.compose.runtime.Composable
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.platform.LocalContext
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.navigation.NavType
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.compose.rememberNavController
import androidx.navigation.navArgument
import com.nornelin.app.profile.AdditionalInformationScreen
import com.nornelin.app.profile.AddressInformationScreen
import com.nornelin.app.profile.ContactInformationScreen
import com.nornelin.app.profile.EducationInformationScreen
import com.nornelin.app.profile.GovernmentInformationScreen
import com.nornelin.app.profile.HealthInformationScreen
import com.nornelin.app.profile.MasjidMembershipScreen
import com.nornelin.app.profile.PersonalInformationScreen
import com.nornelin.app.profile.ProfessionalInformationScreen
import com.nornelin.app.profile.ProfileLandingScreen
import com.nornelin.app.screens.AddFamilyMemberScreen
import com.nornelin.app.screens.ApplyTrainingScreen
import com.nornelin.app.screens.DashboardScreen
import com.nornelin.app.screens.DonationDetailsScreen
import com.nornelin.app.screens.DonationsScreen
import com.nornelin.app.screens.FamilyMemberEditScreen
import com.nornelin.app.screens.FamilyMemberViewScreen
import com.nornelin.app.screens.FamilyMembersScreen
import com.nornelin.app.screens.FeedbackScreen
import com.nornelin.app.screens.ForgotPasswordScreen
import com.nornelin.app.screens.JobApplicationsScreen
import com.nornelin.app.screens.JobDetailsScreen
import com.nornelin.app.screens.JobsScreen
import com.nornelin.app.screens.LandingScreen
import com.nornelin.app.screens.LegalDocumentsScreen
import com.nornelin.app.screens.ListYourMasjidScreen
import com.nornelin.app.screens.MasjidListingDetailsScreen
import com.nornelin.app.screens.MasjidNearMe
import com.nornelin.app.screens.MyDonationsScreen
import com.nornelin.app.screens.MyMasjidListingsScreen
import com.nornelin.app.screens.MyPostedJobsScreen
import com.nornelin.app.screens.MyTrainingApplicationsScreen
import com.nornelin.app.screens.PdfViewerScreen
import com.nornelin.app.screens.PostJobScreen
import com.nornelin.app.screens.SkillDevelopmentScreen
import com.nornelin.app.screens.SplashScreen
import com.nornelin.app.screens.TrainingApplicationDetailsScreen
import com.nornelin.app.screens.TrainingDetailsScreen
import com.nornelin.app.screens.UserRegistrationScreen
import com.nornelin.app.screens.ViewProfileScreen
import com.nornelin.app.screens.WebViewScreen
import com.nornelin.app.utils.SessionManager
import com.nornelin.app.viewmodel.EducationProfessionalViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

@Composable
fun NavGraph() {
    // rememberNavController keeps the same controller across recompositions, and every destination
    // and callback below navigates through this one instance; a second controller would keep a
    // separate back stack that these screens would not share.
    val navController = rememberNavController()
    val context = LocalContext.current
    // This scope is cancelled when NavGraph leaves composition, so a login or OTP request still
    // running at that moment is cancelled with it.
    val coroutineScope = rememberCoroutineScope()
    // SessionManager is built anew on each recomposition of NavGraph rather than remembered; among
    // the routes here, only the profile destination reads from it.
    val sessionManager = SessionManager(context)

    // Splash is the first entry on the back stack; where the app goes from there is decided inside
    // SplashScreen, which receives the controller.
    NavHost(navController = navController, startDestination = Screen.Splash.route) {
        composable(Screen.Splash.route) {
            SplashScreen(navController)
        }
        composable(Screen.Landing.route) {
            LandingScreen(
                onLoginClick = { userId, password ->
                    if (userId.isBlank() || password.isBlank()) {
                        // The blank check runs before any coroutine starts, so input such as "  "
                        // in either field shows this toast and never reaches performLogin.
                        Toast.makeText(context, "Please enter User ID and Password", Toast.LENGTH_SHORT).show()
                    } else {
                        // performLogin gets the context and the controller so it can report the
                        // result and move on by itself; launching on Main keeps its UI work on the
                        // main thread within this composable's scope.
                        coroutineScope.launch(Dispatchers.Main) {
                            performLogin(userId, password, context, navController)
                        }
                    }
                },
                onRegisterClick = {
                    navController.navigate(Screen.UserRegistration.route)
                },
                onMasjidListingClick = {
                    navController.navigate(Screen.MasjidListing.route)
                },
                onForgotPasswordClick = {
                    navController.navigate(Screen.ForgotPassword.route)
                }
            )
        }
        composable(Screen.Dashboard.route) { DashboardScreen(navController) }
        composable(Screen.UserRegistration.route) { UserRegistrationScreen(navController) }
        composable(Screen.ForgotPassword.route) {
            ForgotPasswordScreen(
                onNextClick = { userId, mobile ->
                    coroutineScope.launch(Dispatchers.Main) {
                        // Unlike login, the controller is not passed in, so nothing here navigates
                        // after the OTP is sent; the user stays on this screen unless sendResetOtp
                        // or the screen itself does something further.
                        sendResetOtp(userId, mobile, context)
                    }
                },
                onBackClick = { navController.popBackStack() }
            )
        }

        // Profile Screens
        composable(Screen.Profile.route) {
            // The name is read directly during composition of this destination and is not observed
            // as state, so a change saved elsewhere shows only when this route composes again.
            val userName = sessionManager.getUserName()

            ProfileLandingScreen(
                navController = navController,
                userName = userName,
                onPersonalInfoClick = { navController.navigate(Screen.PersonalInformation.route) },
                onContactInfoClick = { navController.navigate(Screen.ContactInformation.route) },
                onAddressInfoClick = { navController.navigate(Screen.AddressInformation.route) },
                onEducationInfoClick = { navController.navigate(Screen.EducationInformation.route) },
                onProfessionalInfoClick = { navController.navigate(Screen.ProfessionalInformation.route) },
                onGovernmentInfoClick = { navController.navigate(Screen.GovernmentInformation.route) },
                onHealthInfoClick = { navController.navigate(Screen.HealthInformation.route) },
                onAdditionalInfoClick = { navController.navigate(Screen.AdditionalInformation.route) },
                onMasjidMembershipClick = { navController.navigate(Screen.MasjidMembership.route) },
                onViewProfileClick = { navController.navigate(Screen.ViewProfile.route) }
            )
        }



        composable(Screen.PersonalInformation.route) { PersonalInformationScreen(navController) }
        composable(Screen.ContactInformation.route) { ContactInformationScreen(navController) }
        composable(Screen.AddressInformation.route) { AddressInformationScreen(navController) }
        composable(Screen.EducationInformation.route) {
            // viewModel() inside a NavHost destination is scoped to that back-stack entry, so this
            // instance lives while the education screen is on the back stack and is cleared when
            // the entry is popped.
            val vm: EducationProfessionalViewModel = viewModel()
            EducationInformationScreen(navController, viewModel = vm)
        }
        composable(Screen.ProfessionalInformation.route) { ProfessionalInformationScreen(navController) }
        composable(Screen.GovernmentInformation.route) { GovernmentInformationScreen(navController) }
        composable(Screen.HealthInformation.route) { HealthInformationScreen(navController) }
        composable(Screen.AdditionalInformation.route) { AdditionalInformationScreen(navController) }
        composable(Screen.MasjidMembership.route) { MasjidMembershipScreen(navController) }
        composable(Screen.ViewProfile.route) { ViewProfileScreen(navController) }


        //FamilyMembers
        composable(Screen.FamilyMembers.route) {
            FamilyMembersScreen(navController)
        }
        // View screen
        composable(
            Screen.FamilyMemberView.route
        ) { backStackEntry ->
            val id = backStackEntry.arguments?.getString("id")?.toIntOrNull() ?: 0
            // The id comes in as a string and is parsed here: "12" gives 12, while a missing or
            // non-numeric value such as "abc" gives 0, which the screen then receives like any
            // other id.
            FamilyMemberViewScreen(id, navController)
        }

        // Edit screen
        composable(
            Screen.FamilyMemberEdit.route
        ) { backStackEntry ->
            val id = backStackEntry.arguments?.getString("id")?.toIntOrNull() ?: 0
            // The edit route parses its id the same way as the view route, so a bad id also
            // arrives here as 0.
            FamilyMemberEditScreen(id, navController)
        }
        // Add new family member screen (no args)
        composable("family_member_add") {
            // This destination is registered under a literal route string rather than a Screen
            // entry, so callers must navigate with exactly "family_member_add".
            AddFamilyMemberScreen(navController)
        }


        // Job Screens
        composable(Screen.Jobs.route) { JobsScreen(navController) }
        composable(Screen.JobDetails.route) {
            // jobId is declared here without a NavType, so it arrives as a string and is parsed by
            // hand; "42" gives 42 and anything non-numeric gives 0.
            val id = it.arguments?.getString("jobId")?.toIntOrNull() ?: 0
            JobDetailsScreen(navController, id)
        }

        composable(Screen.PostJob.route) { PostJobScreen(navController) }

        // This route's content is passed as a ready-made lambda instead of an inline block, so the
        // controller from this function is not handed to it here.
        composable(Screen.MyApplications.route, content = ComposableSingletons.myApplicationsContent)
        composable(Screen.MyPostedJobs.route) {
            MyPostedJobsScreen(navController)
        }
        composable(Screen.JobApplications.route) {
            val id = it.arguments?.getString("jobId")?.toIntOrNull() ?: 0
            // This route parses jobId the same way as job details, so both screens get 0 for a bad
            // or missing id.
            JobApplicationsScreen(navController, id)
        }

        // Training screens
        composable(Screen.SkillDevelopment.route) {
            SkillDevelopmentScreen(navController)
        }
        composable(
            route = Screen.TrainingDetails.route,
            arguments = listOf(navArgument("trainingId") { type = NavType.IntType })
        ) { backStackEntry ->
            val trainingId = backStackEntry.arguments?.getInt("trainingId") ?: 0
            // trainingId is declared as IntType, so navigation hands it over already as an Int,
            // unlike the string-parsed ids above; the 0 fallback only covers a missing argument
            // bundle.
            TrainingDetailsScreen(navController, trainingId)
        }
        composable(
            route = Screen.ApplyTraining.route,
            arguments = listOf(navArgument("trainingId") { type = NavType.IntType })
        ) { backStackEntry ->
            val trainingId = backStackEntry.arguments?.getInt("trainingId") ?: 0
            // The apply route uses the same argument name and type as training details, so the
            // same id value can be passed straight from one screen to the other.
            ApplyTrainingScreen(navController, trainingId)
        }
        composable(Screen.MyTrainingApplications.route) {
            MyTrainingApplicationsScreen(navController)
        }
        composable(
            route = Screen.TrainingApplicationDetails.route,
            arguments = listOf(navArgument("applicationId") { type = NavType.IntType })
        ) { backStackEntry ->
            val applicationId = backStackEntry.arguments?.getInt("applicationId") ?: 0
            // applicationId is typed as an Int by navigation in the same way, falling back to 0
            // only when the bundle is missing.
            TrainingApplicationDetailsScreen(navController, applicationId)
        }


        //Donations
        composable(Screen.Donations.route) { DonationsScreen(navController) }
        // The donate, receipt, campaign and donor routes in this block take prebuilt content
        // lambdas, while the list, details and my-donations routes build their screens inline with
        // the controller.
        composable(Screen.DonateNow.route, content = ComposableSingletons.donateNowContent)
        composable(Screen.DonationDetails.route) { DonationDetailsScreen(navController) }
        composable(Screen.DonationReceipt.route, content = ComposableSingletons.donationReceiptContent)
        composable(Screen.MyDonations.route) { MyDonationsScreen(navController) }
        composable(Screen.CreateCampaign.route, content = ComposableSingletons.createCampaignContent)
        composable(Screen.CampaignDonors.route, content = ComposableSingletons.campaignDonorsContent)


        //Matrimonial
        composable(Screen.Matrimonial.route, content = ComposableSingletons.matrimonialContent)



        //Medical Support
        composable(Screen.MedicalSupport.route, content = ComposableSingletons.medicalSupportContent)

        //Financial Support
        composable(Screen.FinancialSupport.route, content = ComposableSingletons.financialSupportContent)


        composable(Screen.MasjidNearMe.route) { MasjidNearMe(navController) }
        composable(Screen.Feedback.route) { FeedbackScreen(navController) }

        //Masjid Listing
        composable(Screen.MasjidListing.route) {
            // Back pops the stack instead of navigating to a fixed route, so it returns to
            // whichever screen opened the form, either the landing screen or the listings list.
            ListYourMasjidScreen(navController, onBackClick = { navController.popBackStack() })
        }
        composable("MyMasjidListings") {
            // This destination also uses a literal route, "MyMasjidListings", which callers must
            // match exactly.
            MyMasjidListingsScreen(
                navController = navController,
                onBackClick = { navController.popBackStack() },
                onAddNewClick = {
                    navController.navigate(Screen.MasjidListing.route)
                }
            )
        }

        // The listing id stays a string, so no parsing is needed. A missing id yields "", and the
        // screen gets only the id, with no controller to navigate with.
        composable(
            "masjid_listing_details/{listingId}",
            arguments = listOf(navArgument("listingId") { type = NavType.StringType })
        ) { backStackEntry ->
            val listingId = backStackEntry.arguments?.getString("listingId") ?: ""
            MasjidListingDetailsScreen(listingId)
        }

        // Legal Documents Route
        composable(Screen.LegalDocuments.route) {
            LegalDocumentsScreen(navController)
        }

        composable(
            route = Screen.WebView.route,
            arguments = listOf(
                navArgument("url") { type = NavType.StringType },

            )
        ) {
            WebViewScreen(
                navController = navController
            )
        }

        // A missing url yields an empty string and a missing title the label "Document", so the
        // viewer always receives non-null values for both.
        composable(
            route = Screen.PdfViewer.route,
            arguments = listOf(
                navArgument("url") { type = NavType.StringType },
                navArgument("title") { type = NavType.StringType }
            )
        ) { backStackEntry ->
            val url = backStackEntry.arguments?.getString("url") ?: ""
            val title = backStackEntry.arguments?.getString("title") ?: "Document"
            // Navigation has already decoded both arguments, which a caller must encode before
            // putting them in the route, or any slash, query or ampersand in them would split the
            // route pattern; decoding them again would alter an escape such as "%20" in the url.

            PdfViewerScreen(
                navController = navController,
                url = url,
                title = title
            )
        }

    }
}
