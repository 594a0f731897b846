/*
 * Holds uploadProfileImage's parsed reply; profile_image may be null.
 */
package com.nornelin.app.network

data class ImageUploadResponse(
    val success: Boolean,
    val message: String,
    val profile_image: String?
)
