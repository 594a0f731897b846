/*
 * Pairs a success flag and message with address data that may be null.
 */
package com.nornelin.app.models

data class AddressInformationResponse(
    val success: Boolean,
    val message: String,
    val data: AddressInformationData?
)
