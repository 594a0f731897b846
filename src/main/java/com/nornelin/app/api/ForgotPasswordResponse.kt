/*
 * Holds the server's reply to a forgot-password request: success flag plus message.
 */
package com.nornelin.app.api

data class ForgotPasswordResponse(
    val success: Boolean,
    val message: String
)
