package com.nornelin.app.api

// Data class for AnnouncementResponse
data class AnnouncementResponse(
    val success: Boolean,
    val count: Int,
    val announcements: List<Announcement>
)
