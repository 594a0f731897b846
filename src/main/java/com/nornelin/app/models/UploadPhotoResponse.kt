/*
 * Pairs a success flag and message with a photo string that may be null, so callers must check it.
 */
package com.nornelin.app.models

data class UploadPhotoResponse(
    val success: Boolean,
    val message: String,
    val photo: String?
)
