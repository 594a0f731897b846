/*
 * Part of the stand-in for the PHP back end (see StubServer.kt): get_complete_profile.php and
 * profile_API/get_ and update_ of personal_information, contact_information, address_information
 * and professional_information.
 */
package com.nornelin.app.stub

private val profileSections = listOf("personal", "contact", "address", "education", "professional", "government", "health", "additional", "masjid")

private fun profileRecord(s: StubServer, name: String, userId: Int) =
    s.table("profile_$name").firstOrNull { it.get("user_id")?.asInt == userId }

/** Percent of the nine profile sections (tables profile_<section>) holding a record for the member. */
fun profileCompletion(s: StubServer, userId: Int): Int =
    profileSections.count { profileRecord(s, it, userId) != null } * 100 / profileSections.size

fun registerProfile(s: StubServer) {
    // Every stored section, under "data" (ViewProfileResponse) and at the top level (ProfileResponse).
    s.route("get_complete_profile.php") { req ->
        val id = req.int("user_id")
        val user = s.find("users", id) ?: return@route mapOf("success" to false, "message" to "User not found")
        val data = linkedMapOf<String, Any?>("user" to user.deepCopy().apply {
            remove("password"); add("registration_number", get("registration_no"))
        })
        profileSections.forEach { data["${it}_information"] = profileRecord(s, it, id) }
        mapOf("success" to true, "message" to "", "data" to data) + data
    }
    // One record of the member: the users row's name, birth date and gender follow a personal update.
    section(s, "personal", "Personal", "full_name", userFields = listOf("full_name", "dob", "gender")) {
        mapOf("success" to true, "personal_information" to it)
    }
    section(s, "contact", "Contact", "mobile")
    section(s, "address", "Address")
    section(s, "professional", "Professional")
}

/**
 * profile_API/get_<name>_information and update_<name>_information over table profile_<name>, one
 * record per member: an update stores every field it is sent, [userFields] in the users row too; a
 * [required] field left empty refuses it.
 */
private fun section(s: StubServer, name: String, title: String, vararg required: String, userFields: List<String> = emptyList(),
                    reply: (Any?) -> Any = { mapOf("success" to true, "message" to "", "data" to it) }) {
    s.route("profile_API/get_${name}_information.php") { req -> reply(profileRecord(s, name, req.int("user_id"))) }
    s.route("profile_API/update_${name}_information.php") { req ->
        val userId = req.int("user_id")
        val missing = required.firstOrNull { req.param(it).isNullOrBlank() }
        when {
            s.find("users", userId) == null -> mapOf("success" to false, "message" to "Invalid user")
            missing != null -> mapOf("success" to false, "message" to "${missing.replace('_', ' ').replaceFirstChar { it.uppercase() }} is required")
            else -> {
                val rec = profileRecord(s, name, userId) ?: s.insert("profile_$name", s.obj("user_id" to userId))
                req.json?.entrySet()?.filter { it.key != "user_id" }?.forEach { (k, v) -> rec.add(k, v) }
                userFields.forEach { k -> req.param(k)?.let { s.find("users", userId)!!.addProperty(k, it) } }
                mapOf("success" to true, "message" to "$title information updated successfully")
            }
        }
    }
}
