/*
 * Asks the remote API to send a password-reset OTP for a user id and mobile number, then shows the
 * server's message or the exception text as a long toast.
 */
package com.nornelin.app.navigation

import android.content.Context
import android.widget.Toast

import com.nornelin.app.api.ForgotPasswordRequest
import com.nornelin.app.network.RetrofitClient

internal suspend fun sendResetOtp(userId: String, mobile: String, context: Context) {
  try {
    val res = RetrofitClient.api.sendResetOtp(ForgotPasswordRequest(userId, mobile))
    Toast.makeText(context, res.message, Toast.LENGTH_LONG).show()
  } catch (e: Exception) {
    Toast.makeText(context, "Error: ${e.localizedMessage}", Toast.LENGTH_LONG).show()
  }
}
