/*
 * Sends the registration form's values to the server and reports the outcome with toasts. The
 * caller passes the form's MutableState holders; their current values go into a RegisterRequest,
 * which is sent through RetrofitClient.api.register. On success the user is sent to Landing. A
 * rejected request or any thrown exception only shows a message and leaves the form in place.
 * isSubmitting is set to false in finally, so it ends false whatever the outcome.
 */
package com.nornelin.app.screens

import android.content.Context
import android.widget.Toast
import androidx.compose.runtime.MutableState
import androidx.navigation.NavController
import com.nornelin.app.models.District
import com.nornelin.app.models.RegisterRequest
import com.nornelin.app.models.State
import com.nornelin.app.navigation.Screen
import com.nornelin.app.network.RetrofitClient

/**
 * Precondition: both a state and a district must be selected, or the !! accesses throw and the
 * catch shows that error.
 */
internal suspend fun submitRegistration(
    context: Context,
    navController: NavController,
    fullName: MutableState<String>,
    gender: MutableState<String>,
    dateOfBirth: MutableState<String>,
    mobileNumber: MutableState<String>,
    whatsappNumber: MutableState<String>,
    email: MutableState<String>,
    selectedState: MutableState<State?>,
    selectedDistrict: MutableState<District?>,
    city: MutableState<String>,
    pincode: MutableState<String>,
    password: MutableState<String>,
    isSubmitting: MutableState<Boolean>
) {
    try {
        val req = RegisterRequest(
            full_name = fullName.value,
            gender = gender.value,
            dob = dateOfBirth.value,
            mobile = mobileNumber.value,
            whatsapp_number = whatsappNumber.value,
            email = email.value,
            state_id = selectedState.value!!.id,
            district_id = selectedDistrict.value!!.id,
            city = city.value,
            pincode = pincode.value,
            password = password.value
        )

        // Suspends until the server replies; network or parsing errors throw and are handled by
        // the catch below.
        val resp = RetrofitClient.api.register(req)

        if (resp.success) {
            Toast.makeText(
                context,
                "Registration Successful.\nPlease login.",
                Toast.LENGTH_SHORT
            ).show()

            // Go to Landing and drop the registration form from the back stack.
            navController.navigate(Screen.Landing.route) {
                popUpTo(Screen.UserRegistration.route) { inclusive = true }
                launchSingleTop = true
            }
        } else {
            // The server's own message is shown for a rejection, so its wording reaches the user
            // unchanged.
            Toast.makeText(context, resp.message, Toast.LENGTH_LONG).show()
        }

    } catch (e: Exception) {
        // localizedMessage may be null, in which case the fixed fallback text is shown.
        Toast.makeText(context, e.localizedMessage ?: "Registration failed.", Toast.LENGTH_LONG).show()
    } finally {
        isSubmitting.value = false
    }
}
