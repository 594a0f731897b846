/*
 * Renders a read-only member profile screen in Jetpack Compose. On first composition it asks
 * ViewProfileViewModel to load the profile for the user ID supplied by SessionManager, then
 * observes the view model's profile, loading and error StateFlows. While loading, only a spinner
 * fills the content area. Otherwise an optional error line is followed by a header and ten section
 * cards in one scrolling column. Every card receives the same nullable ViewProfileResponse and
 * reaches its section through safe calls, so a missing response or section yields placeholders
 * instead of a crash.
 */
package com.nornelin.app.screens

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Person
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.navigation.NavController
import com.nornelin.app.models.ViewProfileResponse
import com.nornelin.app.utils.SessionManager
import com.nornelin.app.viewmodel.ViewProfileViewModel
import java.text.SimpleDateFormat
import java.util.Locale

/**
 * Screen entry point. The view model defaults to viewModel(), which scopes it to the nearest
 * ViewModelStoreOwner, so its state outlives recomposition and configuration changes while this
 * composable's remembered values do not.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun ViewProfileScreen(navController: NavController, viewModel: ViewProfileViewModel = viewModel()) {

    // Kept in remember so one SessionManager is built per composition rather than on every
    // recomposition; here it is only read, to supply the user ID for the load call.
    val sessionManager = remember { SessionManager(navController.context) }

    // collectAsState subscribes to each StateFlow and exposes it as Compose state, so every new
    // value the view model emits recomposes this screen. The three flows are read independently,
    // and the screen shows whatever combination they hold at the moment.
    val profileResponse by viewModel.profile.collectAsState()
    val isLoading by viewModel.loading.collectAsState()
    val errorMessage by viewModel.error.collectAsState()

    // Keyed on Unit, so the load runs once each time this screen enters composition, not on
    // recomposition. Coming back to this destination or recreating the activity re-enters
    // composition and triggers the load again.
    LaunchedEffect(Unit) {
        viewModel.loadProfile(sessionManager.getUserId())
    }

    // The top bar and bottom navigation are slot lambdas separate from the content, so they stay
    // visible in every state, including while loading. BottomNavigationBar receives the literal
    // "Profile" as its selected tab.
    Scaffold(
        topBar = {

            TopAppBar(
                title = { Text(text = "Profile") }
            )
        },
        bottomBar = {

            BottomNavigationBar(
                controller = navController,
                selectedTab = "Profile"
            )
        }
    ) { paddingValues ->

        if (isLoading) {

            // Loading state: the spinner is centered in a box that fills the content slot.
            Box(
                modifier = Modifier.fillMaxSize(),
                contentAlignment = Alignment.Center
            ) {

                CircularProgressIndicator()
            }

            // Leaves the content lambda early, so while loading neither the error text nor the
            // cards are composed. Without this return the spinner and the column would be drawn on
            // top of each other.
            return@Scaffold
        }

        // Modifier order matters here. padding(paddingValues) comes first to keep content clear of
        // the top and bottom bars. verticalScroll makes everything after it scrollable, so the
        // trailing 16 dp padding lies inside the scroll area and scrolls with the cards.
        Column(
            modifier = Modifier
                .padding(paddingValues)
                .fillMaxSize()
                .verticalScroll(rememberScrollState())
                .padding(16.dp)
        ) {

            // Shown only when the error flow holds a non-null message. The cards below are still
            // composed, so with a null profile they show their placeholder values under the error
            // text.
            errorMessage?.let {

                Text(
                    text = it,
                    color = MaterialTheme.colorScheme.error
                )

                Spacer(modifier = Modifier.height(16.dp))
            }

            // The header and all cards receive the same response object. The call order is the
            // on-screen order from top to bottom, with a fixed spacer between neighbours.
            ProfileHeader(profileResponse)

            Spacer(modifier = Modifier.height(20.dp))

            AccountInformationCard(profileResponse)

            Spacer(modifier = Modifier.height(16.dp))

            // The contact card reads the contactInformation section, so its mobile and email can
            // differ from the user-level mobile and email shown in the account card above.
            ContactInformationCard(profileResponse)

            Spacer(modifier = Modifier.height(16.dp))

            PersonalInformationCard(profileResponse)

            Spacer(modifier = Modifier.height(16.dp))

            AddressInformationCard(profileResponse)

            Spacer(modifier = Modifier.height(16.dp))

            EducationInformationCard(profileResponse)

            Spacer(modifier = Modifier.height(16.dp))

            ProfessionalInformationCard(profileResponse)

            Spacer(modifier = Modifier.height(16.dp))

            // The government and health cards, unlike the others, turn "Yes" flags into fixed
            // wording. A null section there shows "Not Available" or "No" rather than "-".
            GovernmentInformationCard(profileResponse)

            Spacer(modifier = Modifier.height(16.dp))

            HealthInformationCard(profileResponse)

            Spacer(modifier = Modifier.height(16.dp))

            AdditionalInformationCard(profileResponse)

            Spacer(modifier = Modifier.height(16.dp))

            // Last card in the column, so no spacer follows it.
            MasjidMembershipCard(profileResponse)
        }
    }
}

/**
 * Top card with a placeholder avatar, the member's full name and the member ID. Both texts fall
 * back to an empty string rather than "-", so a null response, data or user leaves two blank lines
 * under the avatar instead of dashes.
 */
@Composable
fun ProfileHeader(
    profileResponse: ViewProfileResponse?
) {

    /*
       =========================================
       PROFILE HEADER CARD
       =========================================
    */

    Card(
        modifier = Modifier.fillMaxWidth(),
        shape = RoundedCornerShape(20.dp),
        elevation = CardDefaults.cardElevation(6.dp)
    ) {

        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(20.dp),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {

            // A 90 dp box clipped to a circle gives the avatar its round primary-colored backdrop.
            // The clip must come before background in the chain, or the fill would be drawn as a
            // square.
            Box(
                modifier = Modifier
                    .size(90.dp)
                    .clip(CircleShape)
                    .background(
                        MaterialTheme.colorScheme.primary
                    ),
                contentAlignment = Alignment.Center
            ) {

                // Decorative icon: contentDescription is null, so accessibility services skip it.
                // The white tint is fixed and not taken from the theme.
                Icon(
                    imageVector = Icons.Default.Person,
                    contentDescription = null,
                    modifier = Modifier.size(48.dp),
                    tint = Color.White
                )
            }

            Spacer(modifier = Modifier.height(12.dp))

            // Each ?. stops at the first null link. For example, a response whose data is null
            // yields null here, and the elvis operator turns that into an empty line.
            Text(
                text = profileResponse
                    ?.data
                    ?.user
                    ?.fullName ?: "",
                fontSize = 22.sp,
                fontWeight = FontWeight.Bold
            )

            Spacer(modifier = Modifier.height(6.dp))

            Text(
                text = profileResponse
                    ?.data
                    ?.user
                    ?.memberId ?: ""
            )
        }
    }
}

/**
 * Every row comes from the user sub-object and goes straight to ProfileRow, which prints "-" for a
 * null anywhere along the chain. Member ID and full name repeat values already shown in the
 * header.
 */
@Composable
fun AccountInformationCard(profileResponse: ViewProfileResponse?) {

    /*
       =========================================
       ACCOUNT INFORMATION CARD
       =========================================
    */

    Card(
        modifier = Modifier.fillMaxWidth(),
        shape = RoundedCornerShape(16.dp),
        elevation = CardDefaults.cardElevation(
            defaultElevation = 4.dp
        )
    ) {

        Column(
            modifier = Modifier.padding(16.dp)
        ) {

            Text(
                text = "Account Information",
                fontWeight = FontWeight.Bold,
                style = MaterialTheme.typography.titleMedium
            )

            Spacer(modifier = Modifier.height(16.dp))

            ProfileRow(
                title = "Registration Number",
                value = profileResponse
                    ?.data
                    ?.user
                    ?.registrationNumber
            )

            ProfileRow(
                title = "Member ID",
                value = profileResponse
                    ?.data
                    ?.user
                    ?.memberId
            )

            ProfileRow(
                title = "Full Name",
                value = profileResponse
                    ?.data
                    ?.user
                    ?.fullName
            )

            ProfileRow(
                title = "Email",
                value = profileResponse
                    ?.data
                    ?.user
                    ?.email
            )

            ProfileRow(
                title = "Mobile",
                value = profileResponse
                    ?.data
                    ?.user
                    ?.mobile
            )

            ProfileRow(
                title = "Subscription",
                value = profileResponse
                    ?.data
                    ?.user
                    ?.subscriptionType
            )

            ProfileRow(
                title = "Payment Status",
                value = profileResponse
                    ?.data
                    ?.user
                    ?.paymentStatus
            )
        }
    }
}

/**
 * Four rows from the contactInformation section. A null at any level, including a response not yet
 * loaded, gives "-" in every row.
 */
@Composable
fun ContactInformationCard(
    response: ViewProfileResponse?
) {

    /*
       =========================================
       CONTACT INFORMATION CARD
       =========================================
    */

    Card(
        modifier = Modifier.fillMaxWidth(),
        shape = RoundedCornerShape(16.dp),
        elevation = CardDefaults.cardElevation(
            defaultElevation = 4.dp
        )
    ) {

        Column(
            modifier = Modifier.padding(16.dp)
        ) {

            Text(
                text = "Contact Information",
                fontWeight = FontWeight.Bold,
                style = MaterialTheme.typography.titleMedium
            )

            Spacer(
                modifier = Modifier.height(16.dp)
            )

            ProfileRow(
                title = "Mobile Number",
                value = response
                    ?.data
                    ?.contactInformation
                    ?.mobile
            )

            ProfileRow(
                title = "Alternate Mobile",
                value = response
                    ?.data
                    ?.contactInformation
                    ?.alternate_mobile
            )

            ProfileRow(
                title = "WhatsApp Number",
                value = response
                    ?.data
                    ?.contactInformation
                    ?.whatsapp_number
            )

            ProfileRow(
                title = "Email Address",
                value = response
                    ?.data
                    ?.contactInformation
                    ?.email
            )
        }
    }
}

/**
 * Rows from personalInformation. Only the date of birth is transformed, through formatDate; every
 * other value is shown verbatim, with "-" for null.
 */
@Composable
fun PersonalInformationCard(
    response: ViewProfileResponse?
) {

    /*
       =========================================
       PERSONAL INFORMATION CARD
       =========================================
    */

    Card(
        modifier = Modifier.fillMaxWidth(),
        shape = RoundedCornerShape(16.dp),
        elevation = CardDefaults.cardElevation(
            defaultElevation = 4.dp
        )
    ) {

        Column(
            modifier = Modifier.padding(16.dp)
        ) {

            Text(
                text = "Personal Information",
                fontWeight = FontWeight.Bold,
                style = MaterialTheme.typography.titleMedium
            )

            Spacer(
                modifier = Modifier.height(16.dp)
            )

            ProfileRow(
                title = "Gender",
                value = response
                    ?.data
                    ?.personalInformation
                    ?.gender
            )

            // formatDate returns "-" itself for null or blank input, so this row matches
            // ProfileRow's fallback. A stored "1985-03-09" appears as "09-03-1985".
            ProfileRow(
                title = "Date of Birth",
                value = formatDate(
                    response
                        ?.data
                        ?.personalInformation
                        ?.dob
                )
            )

            ProfileRow(
                title = "Marital Status",
                value = response
                    ?.data
                    ?.personalInformation
                    ?.marital_status
            )

            ProfileRow(
                title = "Blood Group",
                value = response
                    ?.data
                    ?.personalInformation
                    ?.blood_group
            )

            ProfileRow(
                title = "Religion",
                value = response
                    ?.data
                    ?.personalInformation
                    ?.religion
            )

            ProfileRow(
                title = "Nationality",
                value = response
                    ?.data
                    ?.personalInformation
                    ?.nationality
            )

            ProfileRow(
                title = "Spouse Name",
                value = response
                    ?.data
                    ?.personalInformation
                    ?.spouse_name
            )
        }
    }
}

/**
 * Shows one label and value stacked vertically, followed by a divider. A null value is shown as
 * "-", but an empty string is passed through and renders blank. Callers that want a dash for empty
 * input must convert it first, as formatDate does for dates.
 */
@Composable
fun ProfileRow(
    title: String,
    value: String?
) {

    /*
       =========================================
       PROFILE DATA ROW
       =========================================
    */

    Column {

        Text(
            text = title,
            color = Color.Gray,
            fontWeight = FontWeight.SemiBold
        )

        Text(
            text = value ?: "-",
            fontSize = 16.sp
        )

        // The divider follows every row, the last one in a card included. Its 10 dp vertical
        // padding is also the only spacing between rows, since callers add no spacers between
        // them.
        HorizontalDivider(
            modifier = Modifier.padding(vertical = 10.dp)
        )
    }
}

/**
 * Converts a year-month-day string to day-month-year, for example "2001-12-25" to "25-12-2001".
 * Null or blank input gives "-". Input that cannot be parsed is returned unchanged, so the row
 * shows the raw value instead of failing.
 */
fun formatDate(date: String?): String {

    /*
       =========================================
       FORMAT DATE
       =========================================
    */

    if (date.isNullOrBlank()) return "-"

    // Any parse failure lands in the catch; "25/12/2001", for example, fails at the first "/" and
    // comes back as is. SimpleDateFormat is lenient by default, so an out-of-range value such as
    // "2001-13-01" is not rejected but rolled forward to "01-01-2002".
    return try {

        // Both formatters are created on each call, so no SimpleDateFormat instance, which is not
        // thread-safe, is ever shared between callers.
        val inputFormat = SimpleDateFormat(
            "yyyy-MM-dd",
            Locale.getDefault()
        )

        val outputFormat = SimpleDateFormat(
            "dd-MM-yyyy",
            Locale.getDefault()
        )

        // parse reads from the start of the string and ignores trailing text, so a timestamp like
        // "2001-12-25T08:30:00" still yields "25-12-2001".
        val parsedDate = inputFormat.parse(date)

        outputFormat.format(parsedDate)

    } catch (e: Exception) {

        // The fallback keeps the original text rather than "-", so a date in an unexpected layout
        // is still visible on screen.
        date
    }
}

/**
 * Nine rows from addressInformation, all read from the current_-prefixed fields. They are shown
 * verbatim from house number through country, ending with the pincode, with "-" for any null.
 */
@Composable
fun AddressInformationCard(
    response: ViewProfileResponse?
) {

    /*
       =========================================
       ADDRESS INFORMATION CARD
       =========================================
    */

    Card(
        modifier = Modifier.fillMaxWidth(),
        shape = RoundedCornerShape(16.dp),
        elevation = CardDefaults.cardElevation(
            defaultElevation = 4.dp
        )
    ) {

        Column(
            modifier = Modifier.padding(16.dp)
        ) {

            Text(
                text = "Address Information",
                fontWeight = FontWeight.Bold,
                style = MaterialTheme.typography.titleMedium
            )

            Spacer(
                modifier = Modifier.height(16.dp)
            )

            ProfileRow(
                title = "House Number",
                value = response
                    ?.data
                    ?.addressInformation
                    ?.current_house_number
            )

            ProfileRow(
                title = "Street",
                value = response
                    ?.data
                    ?.addressInformation
                    ?.current_street
            )

            ProfileRow(
                title = "Locality",
                value = response
                    ?.data
                    ?.addressInformation
                    ?.current_locality
            )

            ProfileRow(
                title = "Landmark",
                value = response
                    ?.data
                    ?.addressInformation
                    ?.current_landmark
            )

            ProfileRow(
                title = "City",
                value = response
                    ?.data
                    ?.addressInformation
                    ?.current_city
            )

            ProfileRow(
                title = "District",
                value = response
                    ?.data
                    ?.addressInformation
                    ?.current_district
            )

            ProfileRow(
                title = "State",
                value = response
                    ?.data
                    ?.addressInformation
                    ?.current_state
            )

            ProfileRow(
                title = "Country",
                value = response
                    ?.data
                    ?.addressInformation
                    ?.current_country
            )

            ProfileRow(
                title = "Pincode",
                value = response
                    ?.data
                    ?.addressInformation
                    ?.current_pincode
            )
        }
    }
}

/**
 * Three rows from educationInformation. The certificate row prints the field's text as held in the
 * model; nothing here opens or previews a file.
 */
@Composable
fun EducationInformationCard(
    response: ViewProfileResponse?
) {

    /*
       =========================================
       EDUCATION INFORMATION CARD
       =========================================
    */

    Card(
        modifier = Modifier.fillMaxWidth(),
        shape = RoundedCornerShape(16.dp),
        elevation = CardDefaults.cardElevation(
            defaultElevation = 4.dp
        )
    ) {

        Column(
            modifier = Modifier.padding(16.dp)
        ) {

            Text(
                text = "Education Information",
                fontWeight = FontWeight.Bold,
                style = MaterialTheme.typography.titleMedium
            )

            Spacer(
                modifier = Modifier.height(16.dp)
            )

            ProfileRow(
                title = "Qualification",
                value = response
                    ?.data
                    ?.educationInformation
                    ?.qualification
            )

            ProfileRow(
                title = "Graduation Field",
                value = response
                    ?.data
                    ?.educationInformation
                    ?.graduation_field
            )

            ProfileRow(
                title = "Education Certificate",
                value = response
                    ?.data
                    ?.educationInformation
                    ?.education_certificate
            )
        }
    }
}

/**
 * Six rows from professionalInformation. Experience and monthly income are shown exactly as the
 * model holds them, with no unit or number formatting added here.
 */
@Composable
fun ProfessionalInformationCard(
    response: ViewProfileResponse?
) {

    /*
       =========================================
       PROFESSIONAL INFORMATION CARD
       =========================================
    */

    Card(
        modifier = Modifier.fillMaxWidth(),
        shape = RoundedCornerShape(16.dp),
        elevation = CardDefaults.cardElevation(
            defaultElevation = 4.dp
        )
    ) {

        Column(
            modifier = Modifier.padding(16.dp)
        ) {

            Text(
                text = "Professional Information",
                fontWeight = FontWeight.Bold,
                style = MaterialTheme.typography.titleMedium
            )

            Spacer(
                modifier = Modifier.height(16.dp)
            )

            ProfileRow(
                title = "Profession",
                value = response
                    ?.data
                    ?.professionalInformation
                    ?.profession
            )

            ProfileRow(
                title = "Professional Level",
                value = response
                    ?.data
                    ?.professionalInformation
                    ?.professional_level
            )

            ProfileRow(
                title = "Designation",
                value = response
                    ?.data
                    ?.professionalInformation
                    ?.designation
            )

            ProfileRow(
                title = "Company Name",
                value = response
                    ?.data
                    ?.professionalInformation
                    ?.company_name
            )

            ProfileRow(
                title = "Experience",
                value = response
                    ?.data
                    ?.professionalInformation
                    ?.experience
            )

            ProfileRow(
                title = "Monthly Income",
                value = response
                    ?.data
                    ?.professionalInformation
                    ?.monthly_income
            )
        }
    }
}

/**
 * Each row reports only whether a document is held, by comparing the flag with the exact string
 * "Yes". Any other value, including "yes", "Y" or a null from a missing section, shows "Not
 * Available", so these rows never fall back to "-".
 */
@Composable
fun GovernmentInformationCard(
    response: ViewProfileResponse?
) {

    /*
       =========================================
       GOVERNMENT INFORMATION CARD
       =========================================
    */

    Card(
        modifier = Modifier.fillMaxWidth(),
        shape = RoundedCornerShape(16.dp),
        elevation = CardDefaults.cardElevation(
            defaultElevation = 4.dp
        )
    ) {

        Column(
            modifier = Modifier.padding(16.dp)
        ) {

            Text(
                text = "Government Information",
                fontWeight = FontWeight.Bold,
                style = MaterialTheme.typography.titleMedium
            )

            Spacer(
                modifier = Modifier.height(16.dp)
            )

            // Example: aadhaar_available = "Yes" shows "Available", while "No" and null both show
            // "Not Available". A null response therefore renders all seven rows as "Not
            // Available".
            ProfileRow(
                title = "Aadhaar Card",
                value = if (
                    response
                        ?.data
                        ?.governmentInformation
                        ?.aadhaar_available == "Yes"
                ) "Available" else "Not Available"
            )

            ProfileRow(
                title = "PAN Card",
                value = if (
                    response
                        ?.data
                        ?.governmentInformation
                        ?.pan_available == "Yes"
                ) "Available" else "Not Available"
            )

            ProfileRow(
                title = "Passport",
                value = if (
                    response
                        ?.data
                        ?.governmentInformation
                        ?.passport_available == "Yes"
                ) "Available" else "Not Available"
            )

            ProfileRow(
                title = "Driving Licence",
                value = if (
                    response
                        ?.data
                        ?.governmentInformation
                        ?.driving_license_available == "Yes"
                ) "Available" else "Not Available"
            )

            ProfileRow(
                title = "Voter ID",
                value = if (
                    response
                        ?.data
                        ?.governmentInformation
                        ?.voter_id_available == "Yes"
                ) "Available" else "Not Available"
            )

            ProfileRow(
                title = "Ration Card",
                value = if (
                    response
                        ?.data
                        ?.governmentInformation
                        ?.ration_card_available == "Yes"
                ) "Available" else "Not Available"
            )

            ProfileRow(
                title = "Senior Citizen Card",
                value = if (
                    response
                        ?.data
                        ?.governmentInformation
                        ?.senior_citizen_available == "Yes"
                ) "Available" else "Not Available"
            )
        }
    }
}

/**
 * The first two rows are free text passed through with "-" for null. The remaining seven flags use
 * the same exact "Yes" comparison as the government card but print "Yes" or "No".
 */
@Composable
fun HealthInformationCard(
    response: ViewProfileResponse?
) {

    /*
       =========================================
       HEALTH INFORMATION CARD
       =========================================
    */

    Card(
        modifier = Modifier.fillMaxWidth(),
        shape = RoundedCornerShape(16.dp),
        elevation = CardDefaults.cardElevation(
            defaultElevation = 4.dp
        )
    ) {

        Column(
            modifier = Modifier.padding(16.dp)
        ) {

            Text(
                text = "Health Information",
                fontWeight = FontWeight.Bold,
                style = MaterialTheme.typography.titleMedium
            )

            Spacer(
                modifier = Modifier.height(16.dp)
            )

            ProfileRow(
                title = "Disabilities",
                value = response
                    ?.data
                    ?.healthInformation
                    ?.disabilities
            )

            ProfileRow(
                title = "Medical Conditions",
                value = response
                    ?.data
                    ?.healthInformation
                    ?.medical_conditions
            )

            // Output equals input only for exactly "Yes". Values such as "Y", "true" or null all
            // become "No", so a missing health section reads as seven "No" answers.
            ProfileRow(
                title = "Bedridden",
                value = if (
                    response
                        ?.data
                        ?.healthInformation
                        ?.bedridden == "Yes"
                ) "Yes" else "No"
            )

            ProfileRow(
                title = "Palliative Care",
                value = if (
                    response
                        ?.data
                        ?.healthInformation
                        ?.palliative_care == "Yes"
                ) "Yes" else "No"
            )

            ProfileRow(
                title = "Senior Citizen Living Alone",
                value = if (
                    response
                        ?.data
                        ?.healthInformation
                        ?.senior_citizen_alone == "Yes"
                ) "Yes" else "No"
            )

            ProfileRow(
                title = "Financial Support Required",
                value = if (
                    response
                        ?.data
                        ?.healthInformation
                        ?.financial_support == "Yes"
                ) "Yes" else "No"
            )

            ProfileRow(
                title = "Food Support Required",
                value = if (
                    response
                        ?.data
                        ?.healthInformation
                        ?.food_support == "Yes"
                ) "Yes" else "No"
            )

            ProfileRow(
                title = "Medical Support Required",
                value = if (
                    response
                        ?.data
                        ?.healthInformation
                        ?.medical_support == "Yes"
                ) "Yes" else "No"
            )

            ProfileRow(
                title = "Organ Donor",
                value = if (
                    response
                        ?.data
                        ?.healthInformation
                        ?.organ_donor == "Yes"
                ) "Yes" else "No"
            )
        }
    }
}

/**
 * Three free-text rows, followed by a volunteer flag converted like the health flags: exactly
 * "Yes" shows "Yes", and anything else, null included, shows "No".
 */
@Composable
fun AdditionalInformationCard(
    response: ViewProfileResponse?
) {

    /*
       =========================================
       ADDITIONAL INFORMATION CARD
       =========================================
    */

    Card(
        modifier = Modifier.fillMaxWidth(),
        shape = RoundedCornerShape(16.dp),
        elevation = CardDefaults.cardElevation(
            defaultElevation = 4.dp
        )
    ) {

        Column(
            modifier = Modifier.padding(16.dp)
        ) {

            Text(
                text = "Additional Information",
                fontWeight = FontWeight.Bold,
                style = MaterialTheme.typography.titleMedium
            )

            Spacer(
                modifier = Modifier.height(16.dp)
            )

            ProfileRow(
                title = "Languages Known",
                value = response
                    ?.data
                    ?.additionalInformation
                    ?.languages
            )

            ProfileRow(
                title = "Skills",
                value = response
                    ?.data
                    ?.additionalInformation
                    ?.skills
            )

            ProfileRow(
                title = "Community Participation",
                value = response
                    ?.data
                    ?.additionalInformation
                    ?.community_participation
            )

            ProfileRow(
                title = "Volunteer interest",
                value = if (
                    response
                        ?.data
                        ?.additionalInformation
                        ?.volunteer_interest == "Yes"
                ) "Yes" else "No"
            )
        }
    }
}

/**
 * Final card, built from masjidInformation's camelCase fields. It uses a 12 dp corner radius and a
 * 12 dp title spacer instead of the 16 dp used by the other section cards. All six values,
 * contribution amount and verification status included, are passed through as text, with "-" for
 * null.
 */
@Composable
fun MasjidMembershipCard(
    response: ViewProfileResponse?
) {

    /*
       =========================================
       MASJID MEMBERSHIP CARD
       =========================================
    */

    Card(
        modifier = Modifier.fillMaxWidth(),
        shape = RoundedCornerShape(12.dp),
        elevation = CardDefaults.cardElevation(
            defaultElevation = 4.dp
        )
    ) {

        Column(
            modifier = Modifier.padding(16.dp)
        ) {

            Text(
                text = "Masjid Membership",
                fontWeight = FontWeight.Bold,
                style = MaterialTheme.typography.titleMedium
            )

            Spacer(
                modifier = Modifier.height(12.dp)
            )

            ProfileRow(
                title = "Registered Masjid",
                value = response
                    ?.data
                    ?.masjidInformation
                    ?.masjidName
            )

            // This registration number comes from masjidInformation and is separate from the user
            // registration number in the account card, although both rows carry the same label.
            ProfileRow(
                title = "Registration Number",
                value = response
                    ?.data
                    ?.masjidInformation
                    ?.registrationNumber
            )

            ProfileRow(
                title = "Membership Proof",
                value = response
                    ?.data
                    ?.masjidInformation
                    ?.membershipProof
            )

            ProfileRow(
                title = "Contribution Type",
                value = response
                    ?.data
                    ?.masjidInformation
                    ?.contributionType
            )

            ProfileRow(
                title = "Contribution Amount",
                value = response
                    ?.data
                    ?.masjidInformation
                    ?.contributionAmount
            )

            ProfileRow(
                title = "Verification Status",
                value = response
                    ?.data
                    ?.masjidInformation
                    ?.membershipStatus
            )
        }
    }
}
