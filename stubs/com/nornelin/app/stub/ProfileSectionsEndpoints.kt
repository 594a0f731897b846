/*
 * Part of the stand-in for the PHP back end (see StubServer.kt): search_registered_masjid.php and
 * profile_API/get_ and update_ of education, government, health and additional information and
 * the masjid membership.
 */
package com.nornelin.app.stub

fun registerProfileSections(s: StubServer) {
    section(s, "education", "education_information", "education_information", "Education", "qualification")
    section(s, "government", "government_information", "government_information", "Government")
    section(s, "health", "health_information", "health_information", "Health")
    section(s, "additional", "additional_information", "additional_information", "Additional")
    section(s, "masjid", "masjid_membership", "masjid_information", "Masjid membership")

    s.route("search_registered_masjid.php") { req ->
        val keyword = req.param("keyword").orEmpty().trim()
        val masjids = s.table("masjids").filter { m ->
            listOf("masjid_name", "city").any { m.get(it)?.asString?.contains(keyword, ignoreCase = true) == true }
        }
        mapOf("success" to true, "message" to if (masjids.isEmpty()) "No masjid found" else "", "masjids" to masjids)
    }
}

/**
 * profile_API/get_<read> and update_<write> over table profile_<name>, one record per member: an
 * update stores every field it is sent; a [required] field left empty refuses it.
 */
private fun section(s: StubServer, name: String, read: String, write: String, title: String, vararg required: String) {
    fun record(userId: Int) = s.table("profile_$name").firstOrNull { it.get("user_id")?.asInt == userId }
    s.route("profile_API/get_$read.php") { req ->
        mapOf("success" to true, "message" to "", "data" to record(req.int("user_id")))
    }
    s.route("profile_API/update_$write.php") { req ->
        val userId = req.int("user_id")
        val missing = required.firstOrNull { req.param(it).isNullOrBlank() }
        when {
            s.find("users", userId) == null -> mapOf("success" to false, "message" to "Invalid user")
            missing != null -> mapOf("success" to false, "message" to "${missing.replaceFirstChar { it.uppercase() }} is required")
            else -> {
                val rec = record(userId) ?: s.insert("profile_$name", s.obj("user_id" to userId))
                req.json?.entrySet()?.filter { it.key != "user_id" }?.forEach { (k, v) -> rec.add(k, v) }
                mapOf("success" to true, "message" to "$title information updated successfully")
            }
        }
    }
}
