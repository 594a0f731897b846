/*
 * Stores the logged-in user's profile in a private SharedPreferences file and reads it back. Keys
 * that were never written come back as empty strings or zero. saveUser writes every field in one
 * batch. The getters and flags read those same keys. logout clears the whole file, after which
 * isLoggedIn returns false because user_id reads as 0.
 */
package com.nornelin.app.utils

import android.content.Context

class SessionManager(context: Context) {

    /**
     * Every instance opens the same named file, so they all see one shared session.
     */
    private val prefs =
        context.getSharedPreferences(
            "Masjid360Session",
            Context.MODE_PRIVATE
        )

    fun saveUser(
        id: Int,
        memberId: String,
        registrationNo: String,
        fullName: String,
        email: String,
        mobile: String,
        masjidId: String,
        userType: String,
        profileCompleted: Int
    ) {

        prefs.edit().apply {

            putInt("user_id", id)
            putString("member_id", memberId)
            putString("registration_no", registrationNo)
            putString("full_name", fullName)
            putString("email", email)
            putString("mobile", mobile)
            putString("masjid_id", masjidId)
            putString("user_type", userType)
            putInt("profile_completed", profileCompleted)

            // apply() updates memory at once and writes to disk in the background, so getters
            // called right after already see the new values.
            apply()
        }
    }

    // ================= BASIC =================

    fun getUserId(): Int =
        prefs.getInt("user_id", 0)

    /**
     * Without a new JvmName, each property's generated getter would clash in signature with the
     * matching get function, for example userId with getUserId().
     */
    @get:JvmName("userIdProperty") val userId get() = getUserId()
    @get:JvmName("userNameProperty") val userName get() = getUserName()
    @get:JvmName("memberIdProperty") val memberId get() = getMemberId()
    @get:JvmName("emailProperty") val email get() = getEmail()
    @get:JvmName("mobileProperty") val mobile get() = getMobile()
    @get:JvmName("masjidIdProperty") val masjidId get() = getMasjidId()

    /**
     * The Elvis fallback turns a null from getString into an empty string.
     */
    fun getMemberId(): String =
        prefs.getString("member_id", "") ?: ""

    fun getUserName(): String =
        prefs.getString("full_name", "") ?: ""

    fun getEmail(): String =
        prefs.getString("email", "") ?: ""

    fun getMobile(): String =
        prefs.getString("mobile", "") ?: ""

    fun getMasjidId(): String =
        prefs.getString("masjid_id", "") ?: ""

    fun getRegistrationNo(): String =
        prefs.getString("registration_no", "") ?: ""

    fun getUserType(): String =
        prefs.getString("user_type", "") ?: ""

    /**
     * This returns the raw stored number, while isProfileComplete treats only exactly 1 as
     * complete, so a stored 2 counts as incomplete.
     */
    fun isProfileCompleted(): Int =
        prefs.getInt("profile_completed", 0)

    // ================= FLAGS =================

    fun isLoggedIn(): Boolean =
        getUserId() != 0

    fun isProfileComplete(): Boolean =
        prefs.getInt("profile_completed", 0) == 1

    /**
     * A blank value such as spaces counts as no masjid, even though getMasjidId would return it
     * unchanged.
     */
    fun hasMasjid(): Boolean =
        !prefs.getString("masjid_id", "").isNullOrBlank()

    // ================= LOGOUT =================

    fun logout() {
        // Removes every key, including ones not written by saveUser.
        prefs.edit().clear().apply()
    }
}
