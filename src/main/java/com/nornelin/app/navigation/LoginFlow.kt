/*
 * Signs a user in through the remote login API and stores the returned user in the session, then
 * moves to the dashboard. Every failure is reported as a toast instead of being thrown.
 */
package com.nornelin.app.navigation

import android.content.Context
import android.widget.Toast

import androidx.navigation.NavHostController

import com.nornelin.app.api.LoginRequest
import com.nornelin.app.network.RetrofitClient
import com.nornelin.app.utils.SessionManager

internal suspend fun performLogin(
  userId: String,
  password: String,
  context: Context,
  navController: NavHostController,
) {
  try {
    val response = RetrofitClient.api.login(LoginRequest(userId, password))
    // A success flag alone is not enough: without a user object, the server's message is shown
    // instead.
    if (response.success && response.user != null) {
      val session = SessionManager(context)
      val user = response.user
      // Missing optional fields are saved as empty strings, the user type defaults to "user", and
      // profile completion defaults to 0.
      session.saveUser(
        user.id,
        user.member_id,
        user.registration_no ?: "",
        user.full_name,
        user.email ?: "",
        user.mobile ?: "",
        user.masjid_id ?: "",
        user.user_type ?: "user",
        user.profile_completed ?: 0,
      )
      Toast.makeText(context, "Welcome ${user.full_name}", Toast.LENGTH_SHORT).show()
      navController.navigate(Screen.Dashboard.route) {
        // Removes everything up to and including the landing screen, so Back cannot return to
        // login; launchSingleTop avoids stacking a second dashboard.
        popUpTo(Screen.Landing.route) { inclusive = true }
        launchSingleTop = true
      }
    } else {
      Toast.makeText(context, response.message, Toast.LENGTH_LONG).show()
    }
  } catch (e: Exception) {
    // Any exception from the request or the session save ends here, and no navigation happens.
    Toast.makeText(context, "Login Error: ${e.localizedMessage}", Toast.LENGTH_LONG).show()
  }
}
