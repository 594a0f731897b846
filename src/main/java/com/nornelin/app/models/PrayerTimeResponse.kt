package com.nornelin.app.models

/**
 * API Response Model for Prayer Times
 */
data class PrayerTimeResponse(
    val success: Boolean,
    val message: String,
    val gregorian_date: String,
    val hijri_date: String,
    val current_prayer: String,
    val current_prayer_time: String,
    val next_prayer: String,
    val next_prayer_time: String,
    val fajr: String,
    val dhuhr: String,
    val asr: String,
    val maghrib: String,
    val isha: String
)
