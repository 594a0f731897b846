/*
 * Builds the donation form and runs its payment flow from order to receipt. The user picks one of
 * three destinations, fills in amount, note and anonymity, and Proceed validates the amount and
 * sends a DonationOrderRequest through DonationViewModel. When the view model's donationOrder
 * state gets an order, an effect opens Razorpay Checkout for it. A successful payment comes back
 * through a callback this screen installs on MainActivity, which asks the view model to verify it.
 * The verifyDonation state then either navigates to the receipt or shows the server's message.
 * DonationOptionCard and SummaryRow are the card and row pieces the form is built from.
 */
package com.nornelin.app.screens

import android.app.Activity
import android.widget.Toast
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.AccountBalance
import androidx.compose.material.icons.filled.Favorite
import androidx.compose.material.icons.filled.LocationCity
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Checkbox
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ExposedDropdownMenuBox
import androidx.compose.material3.FilterChip
import androidx.compose.material3.Icon
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.navigation.NavController
import com.nornelin.app.MainActivity
import com.nornelin.app.models.DonationOrderRequest
import com.nornelin.app.models.VerifyDonationRequest
import com.nornelin.app.navigation.Screen
import com.nornelin.app.payment.PaymentCallback
import com.nornelin.app.utils.SessionManager
import com.razorpay.Checkout
import org.json.JSONObject
import viewmodel.DonationViewModel

/**
 * File-private brand colour for headings, icons, the selected card and the Proceed button.
 */
private val DarkGreen = Color(0xFF0B5D2A)

/**
 * File-private accent colour, used only for the subtitle under the screen title.
 */
private val Gold = Color(0xFFD4AF37)

/**
 * Opts in to experimental Material 3 and layout APIs used below, such as ExposedDropdownMenuBox
 * and FlowRow.
 */
@OptIn(ExperimentalMaterial3Api::class, ExperimentalLayoutApi::class)
@Composable
fun DonationDetailsScreen(navController: NavController) {

    // The composition's context, used for toasts, the session and the Razorpay preload.
    val context =
        LocalContext.current
    // Checkout.open needs an Activity, and the callback effect needs MainActivity. The cast throws
    // if the screen is hosted by a context that is not an Activity.
    val activity =
        context as Activity

    // Remembered so a single SessionManager serves this composition. The fields below are read
    // from it again on every recomposition.
    val sessionManager =
        remember {
            SessionManager(
                context
            )
        }

    // The only session value sent to the server. It goes into DonationOrderRequest.userId and is
    // also a key of the remembered Proceed handler.
    val userId =
        sessionManager.userId

    val memberId =
        sessionManager.memberId

    val userName =
        sessionManager.userName

    // Email and mobile are used only to prefill the Razorpay form, together with userName.
    val email =
        sessionManager.email

    val mobile =
        sessionManager.mobile

    val registeredMasjidId =
        sessionManager.masjidId

    // viewModel() returns the instance held by the current ViewModelStoreOwner. Its order,
    // verification and search results therefore outlive recompositions of this function.
    val viewModel:
            DonationViewModel =
        viewModel()

    // Each flow is read as Compose State. A new value recomposes the screen and restarts any
    // LaunchedEffect keyed on it.
    val donationOrder =
        viewModel
            .donationOrder
            .collectAsState()

    val verifyDonation =
        viewModel
            .verifyDonation
            .collectAsState()

    val registeredMasjid =
        viewModel
            .registeredMasjid
            .collectAsState()

    val errorMessage =
        viewModel
            .errorMessage
            .collectAsState()

    val searchResults =
        viewModel
            .searchResults
            .collectAsState()

    // Holds the donation id of the latest order, 0 until one arrives. The payment callback reads
    // it when building the verification request, so the checkout effect must set it before
    // checkout opens.
    var donationId by remember {
        mutableStateOf(0)
    }

    var orderId by remember {
        mutableStateOf("")
    }

    // Must equal one of the three option card titles exactly. The panel switch, the summary rows
    // and the request mapping all compare against those literal strings.
    var destination by remember {
        mutableStateOf(
            "My Registered Masjid"
        )
    }

    // Sent as donationType for both masjid destinations. The Community Welfare Fund destination
    // sends donationCategory instead.
    var subscriptionType by remember {
        mutableStateOf("Monthly")
    }

    var donationCategory by remember {
        mutableStateOf(
            "Education Support"
        )
    }

    // Raw text of the amount field. It starts at "500", so the 500 quick-select chip is selected
    // on first display. The text is parsed only when Proceed is pressed.
    var amount by remember {
        mutableStateOf("500")
    }

    var note by remember {
        mutableStateOf("")
    }

    var anonymous by remember {
        mutableStateOf(false)
    }

    var searchMasjid by remember {
        mutableStateOf("")
    }

    var selectedMasjidName by remember {
        mutableStateOf("")
    }

    // Server id of the masjid picked from the search results, 0 until one is picked. It is sent as
    // beneficiaryMasjidId only when the destination is Another Registered Masjid.
    var selectedOtherMasjidId by remember {
        mutableStateOf(0)
    }

    var supportType by remember {
        mutableStateOf("")
    }

    var notes by remember {
        mutableStateOf("")
    }

    var donorName by remember {
        mutableStateOf(userName)
    }

    // Keyed on the message text, so the effect runs only when the text changes. A blank message
    // shows nothing, and the same message twice in a row shows one toast.
    LaunchedEffect(errorMessage.value) {

        if (errorMessage.value.isNotBlank()) {

            Toast.makeText(
                context,
                errorMessage.value,
                Toast.LENGTH_LONG
            ).show()
        }
    }

    // Unit key: the registered masjid is requested once each time this screen enters composition,
    // not on every recomposition.
    LaunchedEffect(Unit) {

        viewModel.loadRegisteredMasjid()
    }

    // Once the server has created an order, open the Razorpay checkout for it
    LaunchedEffect(
        donationOrder.value
    ) {

        // A null order ends the effect here. This covers the first composition and the moment
        // after the order is cleared.
        val order =
            donationOrder.value ?: return@LaunchedEffect

        // Saved before checkout opens because the payment callback reads donationId later, when
        // MainActivity reports the payment.
        donationId =
            order.donation_id

        orderId =
            order.order_id

        val checkout =
            Checkout()

        // The key comes from the server's order response, not from the app.
        checkout.setKeyID(
            order.razorpayKey
        )

        val json =
            JSONObject()

        json.put("name", "Masjid360")
        json.put("description", "Donation")
        json.put("currency", order.currency)
        // Currency, amount and order id are copied unchanged from the server's order. No
        // conversion happens on this side.
        json.put("amount", order.amount)
        json.put("order_id", order.order_id)

        val prefill =
            JSONObject()

        // Prefills the Razorpay form from the session so the user does not retype name, email and
        // phone.
        prefill.put("name", userName)
        prefill.put("email", email)
        prefill.put("contact", mobile)

        json.put("prefill", prefill)

        try {

            // Preload and open both sit inside the try. A failure in either shows a toast with the
            // exception message instead of crashing the screen.
            Checkout.preload(context)

            checkout.open(
                activity,
                json
            )

        } catch (e: Exception) {

            Toast.makeText(
                context,
                "Unable to open Razorpay : ${e.localizedMessage}",
                Toast.LENGTH_LONG
            ).show()
        }

        // The order is handled once: coming back to this screen must not open checkout again.
        viewModel.clearDonationResults()
    }

    // MainActivity hands a reported payment on to this screen, which verifies it for its donation.
    DisposableEffect(Unit) {
        (activity as MainActivity).paymentCallback = object : PaymentCallback {
            // The orderId used here is the callback's parameter, which shadows the screen's
            // orderId state. Only donationId comes from the screen, read when the callback runs.
            override fun onPaymentSuccess(paymentId: String, orderId: String, signature: String) =
                viewModel.verifyDonation(VerifyDonationRequest(donationId, orderId, paymentId, signature))
            override fun onPaymentError(code: Int, message: String) {}
        }
        // Removes the callback when the screen leaves composition. Otherwise the activity would
        // keep calling into this screen's view model after it is gone.
        onDispose { activity.paymentCallback = null }
    }

    LaunchedEffect(
        verifyDonation.value
    ) {

        // A null result ends the effect, including the recomposition after the results are cleared
        // below.
        val result =
            verifyDonation.value ?: return@LaunchedEffect

        // On success the screen navigates to the receipt. On failure it stays here and shows the
        // server's message. Either is done once, so coming back from the receipt stays here.
        viewModel.clearDonationResults()

        if (result.success) {

            // The receipt route is built from the donation id the server returned in the
            // verification result, with an empty fallback when the server sent none.
            navController.navigate(
                Screen.DonationReceipt.createRoute(result.donation_id ?: "")
            )

        } else {

            Toast.makeText(
                context,
                result.message,
                Toast.LENGTH_LONG
            ).show()
        }
    }

    Scaffold(
        bottomBar = {

            BottomNavigationBar(
                navController,
                "Home"
            )
        }
    ) { padding ->

        Column(
            modifier = Modifier
                .fillMaxSize()
                .padding(padding)
                .verticalScroll(
                    rememberScrollState()
                )
                .padding(16.dp)
        ) {

            Text(
                "Donation Details",
                color = DarkGreen,
                fontSize = 28.sp,
                fontWeight =
                    FontWeight.Bold
            )

            Text(
                "Support Your Masjid & Community",
                color = Gold
            )

            Spacer(
                modifier =
                    Modifier.height(20.dp)
            )

            Text(
                "Donate To",
                color = DarkGreen,
                fontSize = 18.sp,
                fontWeight =
                    FontWeight.Bold
            )

            Spacer(
                modifier =
                    Modifier.height(12.dp)
            )

            // Each card both shows and sets the destination. The card whose title equals
            // destination is drawn selected, so exactly one card is highlighted.
            DonationOptionCard(
                "My Registered Masjid",
                "Support your own Masjid through subscription or donation.",
                Icons.Default.AccountBalance,
                destination ==
                        "My Registered Masjid"
            ) {

                destination =
                    "My Registered Masjid"
            }

            Spacer(
                modifier =
                    Modifier.height(12.dp)
            )

            DonationOptionCard(
                "Another Registered Masjid",
                "Search and donate to any Masjid registered with Masjid360.",
                Icons.Default.LocationCity,
                destination ==
                        "Another Registered Masjid"
            ) {

                destination =
                    "Another Registered Masjid"
            }

            Spacer(
                modifier =
                    Modifier.height(12.dp)
            )

            DonationOptionCard(
                "Community Welfare Fund",
                "Support Education, Medical, Debt Relief and other welfare initiatives.",
                Icons.Default.Favorite,
                destination ==
                        "Community Welfare Fund"
            ) {

                destination =
                    "Community Welfare Fund"
            }

            Spacer(
                modifier =
                    Modifier.height(20.dp)
            )

            // Only the panel for the current destination is drawn. Values typed in the other
            // panels stay in their remembered state, so switching back shows them again.
            when (destination) {

                "My Registered Masjid" -> {

                    Card(
                        modifier =
                            Modifier.fillMaxWidth(),
                        elevation =
                            CardDefaults.cardElevation(
                                defaultElevation =
                                    4.dp
                            )
                    ) {

                        Column(
                            modifier =
                                Modifier.padding(
                                    16.dp
                                )
                        ) {

                            Text(
                                "Registered Masjid",
                                color = DarkGreen,
                                fontSize = 18.sp,
                                fontWeight =
                                    FontWeight.Bold
                            )

                            Spacer(
                                modifier =
                                    Modifier.height(
                                        12.dp
                                    )
                            )

                            // Empty until loadRegisteredMasjid delivers a result. After that it
                            // shows the server's masjid name, read-only.
                            OutlinedTextField(
                                value =
                                    registeredMasjid
                                        .value
                                        ?.masjid_name
                                        ?: "",
                                onValueChange = {},
                                modifier =
                                    Modifier.fillMaxWidth(),
                                readOnly = true,
                                label = {

                                    Text("Masjid Name")
                                }
                            )

                            Spacer(
                                modifier =
                                    Modifier.height(
                                        10.dp
                                    )
                            )

                            OutlinedTextField(
                                value =
                                    registeredMasjid
                                        .value
                                        ?.masjid_id
                                        ?.toString()
                                        ?: "",
                                onValueChange = {},
                                modifier =
                                    Modifier.fillMaxWidth(),
                                readOnly = true,
                                label = {

                                    Text("Masjid ID")
                                }
                            )

                            Spacer(
                                modifier =
                                    Modifier.height(
                                        10.dp
                                    )
                            )

                            OutlinedTextField(
                                value = userName,
                                onValueChange = {},
                                modifier =
                                    Modifier.fillMaxWidth(),
                                readOnly = true,
                                label = {

                                    Text("Member Name")
                                }
                            )
                        }
                    }

                    Spacer(
                        modifier =
                            Modifier.height(20.dp)
                    )

                    Text(
                        "Subscription Plan",
                        color = DarkGreen,
                        fontWeight =
                            FontWeight.Bold
                    )

                    Spacer(
                        modifier =
                            Modifier.height(8.dp)
                    )

                    ExposedDropdownMenuBox(
                        expanded = false,
                        onExpandedChange = {}
                    ) {

                        OutlinedTextField(
                            value = subscriptionType,
                            onValueChange = {},
                            modifier =
                                Modifier.fillMaxWidth(),
                            readOnly = true,
                            label = {

                                Text("Subscription Type")
                            }
                        )
                    }
                }

                "Community Welfare Fund" -> {

                    Card(
                        modifier =
                            Modifier.fillMaxWidth()
                    ) {

                        Column(
                            modifier =
                                Modifier.padding(
                                    16.dp
                                )
                        ) {

                            Text(
                                "Donation Category",
                                color = DarkGreen,
                                fontWeight =
                                    FontWeight.Bold
                            )

                            Spacer(
                                modifier =
                                    Modifier.height(
                                        10.dp
                                    )
                            )

                            // Tapping a chip sets donationCategory. The default "Education
                            // Support" matches the first chip, so one chip is selected from the
                            // start.
                            listOf(
                                "Education Support",
                                "Medical Support",
                                "Debt Relief",
                                "Masjid Construction",
                                "Masjid Maintenance",
                                "Orphan Support",
                                "Widow Support",
                                "Emergency Relief"
                            ).forEach { category ->

                                FilterChip(
                                    selected =
                                        donationCategory ==
                                                category,
                                    onClick = {

                                        donationCategory =
                                            category
                                    },
                                    label = {

                                        Text(category)
                                    }
                                )

                                Spacer(
                                    modifier =
                                        Modifier.height(
                                            6.dp
                                        )
                                )
                            }
                        }
                    }
                }

                "Another Registered Masjid" -> {

                    Card(
                        modifier =
                            Modifier.fillMaxWidth()
                    ) {

                        Column(
                            modifier =
                                Modifier.padding(
                                    16.dp
                                )
                        ) {

                            Text(
                                "Search Masjid",
                                color = DarkGreen,
                                fontWeight =
                                    FontWeight.Bold
                            )

                            Spacer(
                                modifier =
                                    Modifier.height(
                                        10.dp
                                    )
                            )

                            // Each keystroke updates the field and starts a new search in the view
                            // model. The results list below recomposes from searchResults.
                            OutlinedTextField(
                                value = searchMasjid,
                                onValueChange = {

                                    searchMasjid = it
                                    viewModel.searchMasjid(it)
                                },
                                modifier =
                                    Modifier.fillMaxWidth(),
                                label = {

                                    Text("Search Masjid")
                                }
                            )

                            Spacer(
                                modifier =
                                    Modifier.height(
                                        10.dp
                                    )
                            )

                            // Each registered masjid that the search found; picking one makes it
                            // the beneficiary of the order.
                            searchResults.value.forEach { masjid ->

                                Text(
                                    masjid.masjid_name,
                                    modifier = Modifier
                                        .fillMaxWidth()
                                        .clickable {
                                            selectedOtherMasjidId = masjid.id
                                            selectedMasjidName = masjid.masjid_name
                                        }
                                        .padding(12.dp)
                                )
                            }

                            // This field shows the picked masjid's name. It does not show the
                            // search text.
                            OutlinedTextField(
                                value =
                                    selectedMasjidName,
                                onValueChange = {},
                                modifier =
                                    Modifier.fillMaxWidth(),
                                readOnly = true,
                                label = {

                                    Text("Selected Masjid")
                                }
                            )
                        }
                    }
                }
            }

            Spacer(
                modifier =
                    Modifier.height(20.dp)
            )

            Text(
                "Donation Amount",
                color = DarkGreen,
                fontSize = 18.sp,
                fontWeight =
                    FontWeight.Bold
            )

            Spacer(
                modifier =
                    Modifier.height(10.dp)
            )

            // Accepts any text. For example, "abc", "0" and "-5" are rejected only at Proceed,
            // while "250.5" passes and is sent as 250.5.
            OutlinedTextField(
                value = amount,
                onValueChange = {

                    amount = it
                },
                modifier =
                    Modifier.fillMaxWidth(),
                label = {

                    Text("Amount")
                }
            )

            Spacer(
                modifier =
                    Modifier.height(20.dp)
            )

            OutlinedTextField(
                value = note,
                onValueChange = {

                    note = it
                },
                modifier = Modifier
                    .fillMaxWidth()
                    .height(120.dp),
                label = {

                    Text("Note")
                }
            )

            Spacer(
                modifier =
                    Modifier.height(20.dp)
            )

            Row(
                verticalAlignment =
                    Alignment.CenterVertically
            ) {

                Checkbox(
                    checked = anonymous,
                    onCheckedChange = {

                        anonymous = it
                    }
                )

                Text("Donate Anonymously")
            }

            Spacer(
                modifier =
                    Modifier.height(16.dp)
            )

            Text(
                "Quick Select",
                color = DarkGreen,
                fontWeight =
                    FontWeight.Bold
            )

            Spacer(
                modifier =
                    Modifier.height(10.dp)
            )

            FlowRow(
                horizontalArrangement =
                    Arrangement.spacedBy(8.dp),
                verticalArrangement =
                    Arrangement.spacedBy(8.dp)
            ) {

                // A chip sets the amount to its exact string. A chip shows as selected only when
                // the text matches exactly, so "500.0" selects none.
                listOf(
                    "100",
                    "250",
                    "500",
                    "1000",
                    "2500",
                    "5000"
                ).forEach { value ->

                    FilterChip(
                        selected =
                            amount == value,
                        onClick = {

                            amount = value
                        },
                        label = {

                            Text("₹$value")
                        }
                    )
                }
            }

            Spacer(
                modifier =
                    Modifier.height(24.dp)
            )

            Card(
                modifier =
                    Modifier.fillMaxWidth(),
                elevation =
                    CardDefaults.cardElevation(
                        defaultElevation =
                            5.dp
                    )
            ) {

                Column(
                    modifier =
                        Modifier.padding(
                            16.dp
                        )
                ) {

                    Text(
                        "Donation Summary",
                        color = DarkGreen,
                        fontSize = 20.sp,
                        fontWeight =
                            FontWeight.Bold
                    )

                    Spacer(
                        modifier =
                            Modifier.height(12.dp)
                    )

                    // The summary shows the live state values. Category appears only for the
                    // welfare fund and Subscription only for the registered masjid. The amount is
                    // the raw field text with a rupee sign.
                    SummaryRow(
                        "Destination",
                        destination
                    )

                    if (destination ==
                        "Community Welfare Fund"
                    ) {

                        SummaryRow(
                            "Category",
                            donationCategory
                        )
                    }

                    if (destination ==
                        "My Registered Masjid"
                    ) {

                        SummaryRow(
                            "Subscription",
                            subscriptionType
                        )
                    }

                    SummaryRow(
                        "Amount",
                        "₹$amount"
                    )

                    SummaryRow(
                        "Anonymous",
                        if (anonymous)
                            "Yes"
                        else
                            "No"
                    )
                }
            }

            Spacer(
                modifier =
                    Modifier.height(24.dp)
            )

            // Validates the amount and asks the server to create a donation order
            val onProceedClick = remember(context, userId, viewModel) {

                proceed@{

                    if (amount.isBlank()) {

                        Toast.makeText(
                            context,
                            "Proceed button clicked",
                            Toast.LENGTH_SHORT
                        ).show()

                        return@proceed
                    }

                    val donationAmount =
                        amount.toDoubleOrNull()

                    if (donationAmount == null ||
                        donationAmount <= 0
                    ) {

                        Toast.makeText(
                            context,
                            "Invalid donation amount",
                            Toast.LENGTH_SHORT
                        ).show()

                        return@proceed
                    }

                    Toast.makeText(
                        context,
                        "User ID = $userId",
                        Toast.LENGTH_LONG
                    ).show()

                    // Worked example for destination "Another Registered Masjid": donationType =
                    // subscriptionType, donationDestination = "SELECTED_MASJID", beneficiaryType =
                    // "OTHER_MASJID" and beneficiaryMasjidId = selectedOtherMasjidId. For
                    // "Community Welfare Fund" the request uses donationCategory,
                    // "COMMUNITY_WELFARE_FUND", "COMMUNITY_FUND" and 0. Any destination not
                    // matched by name falls into the community branches.
                    viewModel.createDonationOrder(

                        DonationOrderRequest(

                            userId = userId,

                            donationType = if (destination == "Community Welfare Fund") donationCategory else subscriptionType,

                            donationDestination = when (destination) {

                                "My Registered Masjid" ->
                                    "REGISTERED_MASJID"

                                "Another Registered Masjid" ->
                                    "SELECTED_MASJID"

                                else ->
                                    "COMMUNITY_WELFARE_FUND"
                            },

                            amount = donationAmount,

                            purposeNote = note,

                            anonymousDonation =
                                if (anonymous)
                                    "Yes"
                                else
                                    "No",

                            beneficiaryType = when (destination) {

                                "My Registered Masjid" ->
                                    "REGISTERED_MASJID"

                                "Another Registered Masjid" ->
                                    "OTHER_MASJID"

                                else ->
                                    "COMMUNITY_FUND"
                            },

                            beneficiaryMasjidId =
                                if (destination == "Another Registered Masjid") selectedOtherMasjidId else 0
                        )
                    )

                    // The order itself reaches this screen later through donationOrder, which the
                    // checkout effect above watches.
                    Toast.makeText(
                        context,
                        "Request sent",
                        Toast.LENGTH_SHORT
                    ).show()
                }
            }

            Button(
                onClick = onProceedClick,
                modifier =
                    Modifier
                        .fillMaxWidth()
                        .height(56.dp),
                colors =
                    ButtonDefaults.buttonColors(
                        containerColor =
                            DarkGreen
                    )
            ) {

                Text("Proceed")
            }

            Spacer(
                modifier =
                    Modifier.height(80.dp)
            )
        }
    }
}

/**
 * Destination card. The whole card is clickable through Card's onClick, and selection changes only
 * its background colour.
 */
@Composable
fun DonationOptionCard(
    title: String,
    description: String,
    icon: ImageVector,
    selected: Boolean,
    onClick: () -> Unit
) {

    // A selected card gets a light green background and an unselected one a white background.
    // Elevation is the same in both states.
    Card(
        onClick = onClick,
        modifier =
            Modifier.fillMaxWidth(),
        colors =
            CardDefaults.cardColors(
                containerColor =
                    if (selected)
                        Color(0xFFE8F5E9)
                    else
                        Color.White
            ),
        elevation =
            CardDefaults.cardElevation(
                defaultElevation =
                    4.dp
            )
    ) {

        Row(
            modifier =
                Modifier
                    .fillMaxWidth()
                    .padding(16.dp),
            horizontalArrangement =
                Arrangement.spacedBy(16.dp),
            verticalAlignment =
                Alignment.Top
        ) {

            // The icon has no content description, so accessibility services read only the title
            // and description text.
            Icon(
                imageVector = icon,
                contentDescription = null,
                tint = DarkGreen
            )

            Column {

                Text(
                    title,
                    color = DarkGreen,
                    fontSize = 18.sp,
                    fontWeight =
                        FontWeight.Bold
                )

                Spacer(
                    modifier =
                        Modifier.height(4.dp)
                )

                Text(description)
            }
        }
    }
}

/**
 * Label and value on one line. SpaceBetween pushes the bold title to the left edge and the value
 * to the right edge.
 */
@Composable
fun SummaryRow(
    title: String,
    value: String
) {

    Row(
        modifier =
            Modifier
                .fillMaxWidth()
                .padding(vertical = 4.dp),
        horizontalArrangement =
            Arrangement.SpaceBetween,
        verticalAlignment =
            Alignment.Top
    ) {

        Text(
            title,
            fontWeight = FontWeight.Bold
        )

        Text(value)
    }
}
