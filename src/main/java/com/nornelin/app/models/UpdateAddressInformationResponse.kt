/*
 * Holds a true-or-false outcome and a text message for an address update.
 */
package com.nornelin.app.models

data class UpdateAddressInformationResponse(
    val success: Boolean,
    val message: String
)
