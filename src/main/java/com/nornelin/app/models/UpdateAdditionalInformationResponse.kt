/*
 * Reply to an additional-information update: a success flag and a message.
 */
package com.nornelin.app.models

data class UpdateAdditionalInformationResponse(
    val success: Boolean,
    val message: String
)
