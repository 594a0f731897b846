/*
 * Part of the stand-in for the PHP back end (see StubServer.kt): login_api.php,
 * register_user_api.php, send_reset_otp.php, get_states.php, get_districts.php,
 * get_dashboard_summary.php, get_prayer_times.php and get_active_announcements.php.
 */
package com.nornelin.app.stub

import com.google.gson.JsonObject
import java.time.LocalDate
import java.time.LocalTime
import java.time.ZoneId
import java.time.ZonedDateTime
import java.time.format.DateTimeFormatter
import java.util.Locale
import kotlin.math.acos
import kotlin.math.asin
import kotlin.math.atan
import kotlin.math.atan2
import kotlin.math.abs
import kotlin.math.cos
import kotlin.math.sin
import kotlin.math.tan

private fun JsonObject.str(key: String): String = get(key)?.takeIf { !it.isJsonNull }?.asString ?: ""

/** Start, login, registration, forgot password and dashboard endpoints. */
fun registerAccount(s: StubServer) {
    s.route("login_api.php") { req ->
        val id = req.param("user_id")?.trim() ?: ""
        val user = s.table("users").firstOrNull { u -> id.isNotEmpty() && listOf("member_id", "email", "mobile").any { u.str(it) == id } }
        when {
            user == null -> mapOf("success" to false, "message" to "User not found")
            user.str("password") != req.param("password") -> mapOf("success" to false, "message" to "Invalid password")
            else -> {
                s.currentUserId = user.get("id").asInt
                val out = user.deepCopy().apply { remove("password"); addProperty("profile_completed", if (profileCompletion(s, s.currentUserId) >= 100) 1 else 0) }
                mapOf("success" to true, "message" to "Login successful", "user" to out)
            }
        }
    }

    s.route("register_user_api.php") { req ->
        val mobile = req.param("mobile")?.trim() ?: ""
        val keys = listOf("full_name", "gender", "dob", "whatsapp_number", "email", "state_id", "district_id", "city", "pincode", "password")
        when {
            listOf("full_name", "password").any { req.param(it).isNullOrBlank() } || mobile.isEmpty() ->
                mapOf("success" to false, "message" to "Full name, mobile and password are required")
            s.table("users").any { it.str("mobile") == mobile } -> mapOf("success" to false, "message" to "Mobile number already registered")
            else -> {
                val next = (s.table("users").maxOfOrNull { it.str("member_id").drop(1).toIntOrNull() ?: 0 } ?: 3600000) + 1
                val user = s.obj(*keys.map { it to req.param(it) }.toTypedArray(), "mobile" to mobile, "member_id" to "M$next",
                    "masjid_id" to "", "user_type" to "user", "is_active" to 1)
                s.insert("users", user)
                user.addProperty("registration_no", "REG-%04d".format(user.get("id").asInt))
                mapOf("success" to true, "message" to "Registration successful", "registration_number" to user.str("registration_no"),
                    "member_id" to "M$next", "user_id" to user.get("id").asInt)
            }
        }
    }

    s.route("send_reset_otp.php") { req ->
        val id = req.param("user_id")?.trim() ?: ""
        val known = s.table("users").any { u -> id.isNotEmpty() && (u.str("member_id") == id || u.str("email") == id) && u.str("mobile") == req.param("mobile")?.trim() }
        if (known) mapOf("success" to true, "message" to "OTP sent to your registered mobile number")
        else mapOf("success" to false, "message" to "Member ID and mobile number do not match")
    }

    s.route("get_states.php") { mapOf("success" to true, "states" to s.table("states")) }

    s.route("get_districts.php") { req ->
        mapOf("success" to true, "districts" to s.table("districts").filter { it.str("state_id") == req.param("state_id") })
    }

    s.route("get_dashboard_summary.php") { req ->
        val id = req.int("user_id")
        val user = s.find("users", id) ?: return@route mapOf("success" to false, "message" to "User not found")
        val masjid = memberMasjid(s, id)
        mapOf("success" to true, "message" to "Dashboard summary", "member_id" to user.str("member_id"),
            "registration_number" to user.str("registration_no"), "full_name" to user.str("full_name"),
            "profile_completion" to profileCompletion(s, id),
            "family_members" to s.table("family_members").count { it.str("user_id") == id.toString() },
            "membership" to (masjid?.str("masjid_name") ?: "Not linked"),
            "donation" to s.table("donations").filter { it.str("user_id") == id.toString() && it.str("status") == "paid" }.sumOf { it.str("amount").toDoubleOrNull() ?: 0.0 }.toInt())
    }

    s.route("get_prayer_times.php") { req -> prayerTimes(req.param("latitude")?.toDoubleOrNull() ?: 0.0, req.param("longitude")?.toDoubleOrNull() ?: 0.0) }

    s.route("get_active_announcements.php") {
        val active = s.table("announcements").filter { it.str("status") == "active" }
        mapOf("success" to true, "count" to active.size, "announcements" to active)
    }
}

private val HIJRI_MONTHS = listOf("Muharram", "Safar", "Rabi al-Awwal", "Rabi al-Thani", "Jumada al-Awwal", "Jumada al-Thani",
    "Rajab", "Shaban", "Ramadan", "Shawwal", "Dhu al-Qadah", "Dhu al-Hijjah")

/** Tabular (arithmetic) Islamic calendar date of a Julian day number. */
private fun hijriDate(jdn: Long): String {
    var l = jdn - 1948440 + 10632
    val n = (l - 1) / 10631
    l = l - 10631 * n + 354
    val j = ((10985 - l) / 5316) * ((50 * l) / 17719) + (l / 5670) * ((43 * l) / 15238)
    l = l - ((30 - j) / 15) * ((17719 * j) / 50) - (j / 16) * ((15238 * j) / 43) + 29
    val m = (24 * l) / 709
    return "${l - (709 * m) / 24} ${HIJRI_MONTHS[(m - 1).toInt()]} ${30 * n + j - 30} AH"
}

/**
 * Today's prayer times at (lat, lng) in India's time (Asia/Kolkata), the zone of the Indian masjids
 * that the back end serves, whatever the machine's zone: the sun's declination and the
 * equation of time for the day, Fajr and Isha at 18 degrees below the horizon, Maghrib at sunset
 * (0.833 degrees), Asr when a shadow equals its object's length plus the noon shadow.
 */
private fun prayerTimes(lat: Double, lng: Double): Map<String, Any> {
    val now = ZonedDateTime.now(ZoneId.of("Asia/Kolkata"))
    val today = now.toLocalDate()
    val rad = Math.PI / 180
    val d = today.toEpochDay() + 2440587.5 - lng / 360 - 2451545.0 + 0.5
    val g = (357.529 + 0.98560028 * d) * rad
    val q = 280.459 + 0.98564736 * d
    val lambda = (q + 1.915 * sin(g) + 0.020 * sin(2 * g)) * rad
    val e = (23.439 - 0.00000036 * d) * rad
    val decl = asin(sin(e) * sin(lambda))
    val ra = atan2(cos(e) * sin(lambda), cos(lambda)) / rad / 15
    val eqt = q / 15 - ra - 24 * Math.floor((q / 15 - ra) / 24 + 0.5)
    val noon = 12 - eqt - lng / 15 + now.offset.totalSeconds / 3600.0
    fun hourAngle(alt: Double) = acos((sin(alt * rad) - sin(decl) * sin(lat * rad)) / (cos(decl) * cos(lat * rad))) / rad / 15
    val asrAlt = atan(1 / (1 + tan(abs(lat * rad - decl)))) / rad
    val times = linkedMapOf("Fajr" to noon - hourAngle(-18.0), "Dhuhr" to noon, "Asr" to noon + hourAngle(asrAlt),
        "Maghrib" to noon + hourAngle(-0.833), "Isha" to noon + hourAngle(-18.0))
    val fmt = DateTimeFormatter.ofPattern("hh:mm a", Locale.ENGLISH)
    val text = times.mapValues { (_, h) -> LocalTime.ofSecondOfDay((Math.round(h * 60).toLong().mod(1440L)) * 60).format(fmt) }
    val hour = now.hour + now.minute / 60.0
    val current = times.entries.lastOrNull { it.value <= hour }?.key ?: "Isha"
    val next = times.entries.firstOrNull { it.value > hour }?.key ?: "Fajr"
    return mapOf("success" to true, "message" to "Prayer times", "gregorian_date" to today.format(DateTimeFormatter.ofPattern("dd MMM yyyy", Locale.ENGLISH)),
        "hijri_date" to hijriDate(today.toEpochDay() + 2440588), "current_prayer" to current, "current_prayer_time" to text.getValue(current),
        "next_prayer" to next, "next_prayer_time" to text.getValue(next)) + times.keys.associate { it.lowercase() to text.getValue(it) }
}
