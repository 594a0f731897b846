/*
 * Builds a single scrolling Compose form for entering one family member's details. Every field
 * lives in its own remembered state inside FamilyMemberScreen. Each text field, dropdown or switch
 * gets the current value and a lambda that writes the new value back, and that write recomposes
 * the screen with the updated value. Sections are headed by FamilyMemberSectionTitle and separated
 * by 20 dp spacers. Because plain remember is used rather than rememberSaveable, the entered
 * values last only while the composable stays in composition.
 */
package com.nornelin.app.screens

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Card
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.nornelin.app.components.DropdownField
import com.nornelin.app.components.ProfileTextField
import com.nornelin.app.components.SwitchRow

// ---------------- COLORS ----------------

private val Gold = Color(0xFFD4AF37)
/**
 * These private colors are shared by this file's composables: DarkGreen for the main header,
 * section titles and the save button container, and Gold for the subtitle.
 */
private val DarkGreen = Color(0xFF0B5D2A)

/**
 * Holds all form state locally and emits the whole form at once. Nothing is read from parameters
 * or returned, so the entered values exist only in the remembered states declared below.
 */
@Composable
fun FamilyMemberScreen() {

    // Local model of a family member record (declared but not used by this screen)
    data class FamilyMember(
        val id: Int,
        val fullName: String,
        val relationship: String,
        val gender: String,
        val dob: String,
        val maritalStatus: String,
        val mobile: String,
        val email: String,
        val qualification: String,
        val profession: String,
        val disability: String,
        val medicalCondition: String,
        val hobbies: String,
        val specialSkills: String
    )

    // ---- Personal Information ----
    var fullName by remember { mutableStateOf("") }
    var relationship by remember { mutableStateOf("") }
    var gender by remember { mutableStateOf("") }
    var dob by remember { mutableStateOf("") }
    var maritalStatus by remember { mutableStateOf("") }
    // Nationality and religion start preselected with the first entry of their lists, so those two
    // dropdowns show a value before the user picks. The other dropdown states start with no
    // selection.
    var nationality by remember { mutableStateOf("India") }
    var religion by remember { mutableStateOf("Islam") }
    var bloodGroup by remember { mutableStateOf("") }

    // ---- Contact ----
    var mobile by remember { mutableStateOf("") }
    var alternateMobile by remember { mutableStateOf("") }
    var email by remember { mutableStateOf("") }

    // ---- Education ----
    var qualification by remember { mutableStateOf("") }
    var stream by remember { mutableStateOf("") }
    var institution by remember { mutableStateOf("") }
    var passingYear by remember { mutableStateOf("") }

    // ---- Professional ----
    var profession by remember { mutableStateOf("") }
    var professionalLevel by remember { mutableStateOf("") }
    var companyName by remember { mutableStateOf("") }
    var monthlyIncome by remember { mutableStateOf("") }

    // ---- Identity Switches ----
    var hasAadhaar by remember { mutableStateOf(false) }
    // Each identity flag starts false and toggles on its own; no code here links one switch to
    // another.
    var hasPAN by remember { mutableStateOf(false) }
    var hasPassport by remember { mutableStateOf(false) }
    var hasDL by remember { mutableStateOf(false) }
    var hasVoterID by remember { mutableStateOf(false) }
    var hasRationCard by remember { mutableStateOf(false) }
    var hasBankAccount by remember { mutableStateOf(false) }
    var hasBPLCard by remember { mutableStateOf(false) }
    var hasAyushmanCard by remember { mutableStateOf(false) }

    // ---- Health ----
    var disability by remember { mutableStateOf("") }
    var medicalCondition by remember { mutableStateOf("") }

    // ---- Special Care ----
    var needsFinancialAssistance by remember { mutableStateOf(false) }
    // The care-need flags work the same way as the identity flags: they start false, are
    // independent, and are changed only by their own SwitchRow.
    var needsMedicalAssistance by remember { mutableStateOf(false) }
    var needsFoodSupport by remember { mutableStateOf(false) }
    var seniorCitizenAlone by remember { mutableStateOf(false) }
    var bedridden by remember { mutableStateOf(false) }
    var palliativeCare by remember { mutableStateOf(false) }

    // ---- Additional ----
    var hobbies by remember { mutableStateOf("") }
    var volunteerInterests by remember { mutableStateOf("") }
    var communityParticipation by remember { mutableStateOf("") }
    var skills by remember { mutableStateOf("") }

    // ---- Family Specific ----
    var familyRole by remember { mutableStateOf("") }
    var dependentStatus by remember { mutableStateOf("") }
    var studentStatus by remember { mutableStateOf("") }
    var employmentStatus by remember { mutableStateOf("") }

    // ---- Dropdown Lists ----
    val relationshipList = listOf("Father","Mother","Husband","Wife","Son","Daughter","Brother","Sister","Other")
    // These option lists are not wrapped in remember, so each recomposition builds them again;
    // their contents never change, so every build yields an equal list.
    val genderList = listOf("Male","Female","Other")
    val maritalStatusList = listOf("Single","Married","Divorced","Widowed")
    val nationalityList = listOf("India","Saudi Arabia","UAE","Qatar","Kuwait","Oman","Bahrain")
    val religionList = listOf("Islam","Christianity","Hinduism","Other")
    val bloodGroupList = listOf("A+","A-","B+","B-","AB+","AB-","O+","O-")

    val qualificationList = listOf(
        "Uneducated","Below SSLC","SSLC","PUC","ITI","Diploma",
        "Graduate","Post Graduate","Doctorate"
    )

    val streamList = listOf(
        "Science","Commerce","Arts","Engineering","Medical",
        "IT","Business","Islamic Studies","Other"
    )

    val professionList = listOf(
        "Student","Business","Self Employed","Private Employee",
        "Government Employee","Professional","Retired","Unemployed","Homemaker"
    )

    val levelList = listOf(
        "Entry Level","Junior","Mid Level","Senior",
        "Manager","Director","Owner"
    )

    val disabilityList = listOf(
        "None","Physical Disability","Visual Impairment",
        "Hearing Impairment","Speech Impairment","Multiple Disabilities"
    )

    val medicalList = listOf(
        "None","Diabetes","Hypertension","Heart Disease",
        "Kidney Disease","Cancer","Asthma","Other"
    )

    val familyRoleList = listOf(
        "Family Head","Spouse","Child","Parent","Dependent"
    )

    // Dependent status is kept as the chosen string ("Yes" or "No"), not as a Boolean, so it goes
    // through the same DropdownField path as the other choices.
    val dependentList = listOf("Yes","No")

    val studentList = listOf(
        "Currently Studying","Not Studying"
    )

    // "Student", "Retired", "Homemaker" and "Unemployed" also appear in professionList, but
    // nothing in this screen keeps profession and employmentStatus consistent; each dropdown
    // writes only its own state.
    val employmentList = listOf(
        "Employed","Unemployed","Student","Retired","Homemaker"
    )

    // The order of modifiers below matters. The Scaffold's inner padding is applied before
    // verticalScroll so the scrolling area stops above the bottom bar. The 16 dp padding comes
    // after the scroll, so it lies inside the scrolled content and moves with it.
    Scaffold(
        bottomBar = ComposableSingletonsFamilyMemberScreenKt.bottomBar
    ) { padding ->

        Column(
            modifier = Modifier
                .fillMaxSize()
                .padding(padding)
                .verticalScroll(rememberScrollState())
                .padding(16.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {

            // ---------------- HEADER ----------------

            Text(
                text = "Family Member",
                fontSize = 28.sp,
                fontWeight = FontWeight.Bold,
                color = DarkGreen
            )

            // The subtitle uses the default text size, so it renders smaller than the 28 sp header
            // above it.
            Text(
                text = "Add Family Member Details",
                color = Gold
            )

            Spacer(modifier = Modifier.height(20.dp))

            // The photo card spans the full width with 20 dp rounded corners; its body is the
            // prebuilt photoCardContent lambda passed as content.
            Card(
                modifier = Modifier.fillMaxWidth(),
                shape = RoundedCornerShape(20.dp),
                content = ComposableSingletonsFamilyMemberScreenKt.photoCardContent
            )

            Spacer(modifier = Modifier.height(20.dp))

            // ======================================================
            // PERSONAL INFORMATION
            // ======================================================

            FamilyMemberSectionTitle("Personal Information")

            // Every input follows this pattern: pass the state's current value and a lambda that
            // assigns the new value. Assigning to the delegated state triggers recomposition,
            // which hands the new value back to the field.
            ProfileTextField("Full Name", fullName) { fullName = it }

            // DropdownField takes the label, the current selection, the options to offer and the
            // setter lambda. The selection is stored as the option's text, for example "Daughter",
            // not as an index.
            DropdownField("Relationship", relationship, relationshipList) {
                relationship = it
            }

            DropdownField("Gender", gender, genderList) {
                gender = it
            }

            // Date of birth is free text. This screen checks no format, so any string the field
            // produces is stored as is.
            ProfileTextField("Date Of Birth", dob) { dob = it }

            DropdownField("Marital Status", maritalStatus, maritalStatusList) {
                maritalStatus = it
            }

            DropdownField("Nationality", nationality, nationalityList) {
                nationality = it
            }

            DropdownField("Religion", religion, religionList) {
                religion = it
            }

            DropdownField("Blood Group", bloodGroup, bloodGroupList) {
                bloodGroup = it
            }

            Spacer(modifier = Modifier.height(20.dp))

            // ======================================================
            // CONTACT INFORMATION
            // ======================================================

            FamilyMemberSectionTitle("Contact Information")

            // Mobile numbers and email are plain strings, with no length, digit or pattern check
            // in this screen.
            ProfileTextField("Mobile Number", mobile) {
                mobile = it
            }

            ProfileTextField("Alternate Mobile", alternateMobile) {
                alternateMobile = it
            }

            ProfileTextField("Email Address", email) {
                email = it
            }

            Spacer(modifier = Modifier.height(20.dp))

            // ======================================================
            // EDUCATION
            // ======================================================

            FamilyMemberSectionTitle("Educational Qualification")

            DropdownField("Highest Qualification", qualification, qualificationList) {
                qualification = it
            }

            DropdownField("Education Stream", stream, streamList) {
                stream = it
            }

            ProfileTextField("Institution Name", institution) {
                institution = it
            }

            // The passing year is held as a String, so "2019" and "abc" are stored alike; any
            // conversion to a number would have to happen elsewhere.
            ProfileTextField("Year Of Passing", passingYear) {
                passingYear = it
            }

            Spacer(modifier = Modifier.height(20.dp))

            // ======================================================
            // PROFESSIONAL
            // ======================================================

            FamilyMemberSectionTitle("Professional Information")

            DropdownField("Profession", profession, professionList) {
                profession = it
            }

            DropdownField("Professional Level", professionalLevel, levelList) {
                professionalLevel = it
            }

            ProfileTextField("Company Name", companyName) {
                companyName = it
            }

            // Monthly income is also free text with no numeric parsing here.
            ProfileTextField("Monthly Income", monthlyIncome) {
                monthlyIncome = it
            }

            Spacer(modifier = Modifier.height(20.dp))

            // ======================================================
            // IDENTITY
            // ======================================================

            FamilyMemberSectionTitle("Identity & Verification")

            // SwitchRow receives the label, the current Boolean and a setter; each of the nine
            // identity rows writes only its own flag.
            SwitchRow("Aadhaar Available", hasAadhaar) {
                hasAadhaar = it
            }

            SwitchRow("PAN Available", hasPAN) {
                hasPAN = it
            }

            SwitchRow("Passport Available", hasPassport) {
                hasPassport = it
            }

            SwitchRow("Driving License Available", hasDL) {
                hasDL = it
            }

            SwitchRow("Voter ID Available", hasVoterID) {
                hasVoterID = it
            }

            SwitchRow("Ration Card Available", hasRationCard) {
                hasRationCard = it
            }

            SwitchRow("Bank Account Available", hasBankAccount) {
                hasBankAccount = it
            }

            SwitchRow("BPL Card Available", hasBPLCard) {
                hasBPLCard = it
            }

            SwitchRow("Ayushman Card Available", hasAyushmanCard) {
                hasAyushmanCard = it
            }

            Spacer(modifier = Modifier.height(20.dp))

            // ======================================================
            // HEALTH
            // ======================================================

            FamilyMemberSectionTitle("Health Information")

            // The disability and medical lists begin with "None", but the state starts with no
            // selection, so leaving the field untouched is different from choosing "None".
            DropdownField("Disability", disability, disabilityList) {
                disability = it
            }

            DropdownField("Medical Condition", medicalCondition, medicalList) {
                medicalCondition = it
            }

            Spacer(modifier = Modifier.height(20.dp))

            // ======================================================
            // SPECIAL CARE
            // ======================================================

            FamilyMemberSectionTitle("Special Care & Support Assessment")

            // These six switches record care needs independently; turning one on sets or clears no
            // other flag.
            SwitchRow("Financial Assistance Required", needsFinancialAssistance) {
                needsFinancialAssistance = it
            }

            SwitchRow("Medical Assistance Required", needsMedicalAssistance) {
                needsMedicalAssistance = it
            }

            SwitchRow("Food Support Required", needsFoodSupport) {
                needsFoodSupport = it
            }

            SwitchRow("Senior Citizen Living Alone", seniorCitizenAlone) {
                seniorCitizenAlone = it
            }

            SwitchRow("Bedridden", bedridden) {
                bedridden = it
            }

            SwitchRow("Palliative Care", palliativeCare) {
                palliativeCare = it
            }

            Spacer(modifier = Modifier.height(20.dp))

            // ======================================================
            // ADDITIONAL
            // ======================================================

            FamilyMemberSectionTitle("Additional Information")

            // The additional-information fields are single free-text values. Several hobbies or
            // skills end up in one string, in whatever form the user types them.
            ProfileTextField("Hobbies", hobbies) {
                hobbies = it
            }

            ProfileTextField("Volunteer Interests", volunteerInterests) {
                volunteerInterests = it
            }

            ProfileTextField("Community Participation", communityParticipation) {
                communityParticipation = it
            }

            ProfileTextField("Special Skills", skills) {
                skills = it
            }

            Spacer(modifier = Modifier.height(20.dp))

            // ======================================================
            // FAMILY SPECIFIC
            // ======================================================

            FamilyMemberSectionTitle("Family Specific Information")

            // Family role, dependent, student and employment status are four separate dropdowns,
            // each backed by its own state and its own fixed list.
            DropdownField("Family Role", familyRole, familyRoleList) {
                familyRole = it
            }

            DropdownField("Dependent Status", dependentStatus, dependentList) {
                dependentStatus = it
            }

            DropdownField("Student Status", studentStatus, studentList) {
                studentStatus = it
            }

            DropdownField("Employment Status", employmentStatus, employmentList) {
                employmentStatus = it
            }

            Spacer(modifier = Modifier.height(20.dp))

            // The save button fills the width at 55 dp high with a DarkGreen container. Its label
            // comes from the saveButtonContent lambda.
            Button(
                onClick = {

                },
                modifier = Modifier
                    .fillMaxWidth()
                    .height(55.dp),
                colors = ButtonDefaults.buttonColors(containerColor = DarkGreen),
                content = ComposableSingletonsFamilyMemberScreenKt.saveButtonContent
            )

            // Leaves 80 dp of empty space below the save button at the end of the scroll range.
            Spacer(modifier = Modifier.height(80.dp))
        }
    }
}

// ==========================================================
// SECTION TITLE
// ==========================================================

@Composable
fun FamilyMemberSectionTitle(title: String) {

    // The title and spacer are emitted with no wrapping layout, so the caller's Column stacks them
    // vertically in order with the surrounding fields.
    Text(
        text = title,
        fontSize = 20.sp,
        fontWeight = FontWeight.Bold,
        color = DarkGreen
    )

    // The 10 dp gap separates each section title from the first field of its section; the 20 dp
    // spacers in the screen separate whole sections.
    Spacer(modifier = Modifier.height(10.dp))
}
