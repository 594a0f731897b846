/*
 * Holds a success flag and message, both required and non-null.
 */
package com.nornelin.app.models

data class PostJobResponse(
    val success: Boolean,
    val message: String
)
