/*
 * Carries a success flag, a message and a nullable tracking number.
 */
package com.nornelin.app.api

data class MasjidListingResponse(
    val success: Boolean,
    val message: String,
    val tracking_no: String?
)
