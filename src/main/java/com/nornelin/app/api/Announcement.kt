package com.nornelin.app.api

import com.google.gson.annotations.SerializedName

// Data class for Announcement
data class Announcement(
    @SerializedName("id")
    val id: Int,
    
    @SerializedName("title")
    val title: String,
    
    @SerializedName("message")
    val message: String?,
    
    @SerializedName("description")
    val description: String?,
    
    @SerializedName("image")
    val image: String?,
    
    @SerializedName("banner_image")
    val bannerImage: String?,
    
    @SerializedName("document_path")
    val documentPath: String?,
    
    @SerializedName("event_date")
    val eventDate: String?,
    
    @SerializedName("type")
    val type: String?,
    
    @SerializedName("priority")
    val priority: String?,
    
    @SerializedName("created_at")
    val createdAt: String?,
    
    @SerializedName("published_at")
    val publishedAt: String?
)
