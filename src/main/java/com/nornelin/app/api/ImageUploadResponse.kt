package com.nornelin.app.api

// Data class for Image Upload Response
data class ImageUploadResponse(
    val success: Boolean,
    val message: String,
    val profile_image: String?
)
