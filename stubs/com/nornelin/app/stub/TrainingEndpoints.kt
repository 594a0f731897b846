/*
 * Part of the stand-in for the PHP back end (see StubServer.kt): apply_training.php,
 * get_my_training_applications.php and training_application_details.php.
 */
package com.nornelin.app.stub

import com.google.gson.JsonObject
import java.time.LocalDateTime
import java.time.format.DateTimeFormatter

/** An application as the back end reads it: joined with its program (name, institute, ...). */
private fun withProgram(s: StubServer, application: JsonObject): JsonObject = application.deepCopy().also { a ->
    s.find("training_programs", a.get("program_id").asInt)?.entrySet()
        ?.forEach { (k, v) -> if (k != "id" && !a.has(k)) a.add(k, v) }
}

fun registerTraining(s: StubServer) {
    s.route("apply_training.php") { req ->
        val files = listOf("resume_file", "aadhaar_file", "photo_file")
        val missing = files.filter { req.files[it].isNullOrBlank() }
        val user = s.find("users", req.int("user_id"))
        val member = s.find("family_members", req.int("family_member_id"))?.takeIf { it.get("user_id").asInt == req.int("user_id") }
        when {
            missing.isNotEmpty() -> return@route mapOf("success" to false, "message" to "Missing file: ${missing.joinToString()}")
            user == null -> return@route mapOf("success" to false, "message" to "Invalid user")
            s.find("training_programs", req.int("program_id")) == null -> return@route mapOf("success" to false, "message" to "Invalid program")
            req.param("applicant_type") == "Family" && member == null -> return@route mapOf("success" to false, "message" to "Select a family member")
        }
        val person = if (req.param("applicant_type") == "Family") member!! else user!!
        val record = s.obj("user_id" to req.int("user_id"), "family_member_id" to member?.get("id")?.asInt,
            "program_id" to req.int("program_id"), "applicant_type" to req.param("applicant_type"),
            "full_name" to person.get("full_name")?.asString, "gender" to person.get("gender")?.asString,
            "mobile" to person.get("mobile")?.asString, "email" to person.get("email")?.asString,
            "annual_income" to req.param("annual_income")?.toDoubleOrNull(),
            "application_stage" to "Submitted", "application_status" to "Pending", "status" to "Pending", "remarks" to "",
            "submitted_at" to LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss")))
        listOf("preferred_batch", "preferred_language", "training_mode", "scholarship_required", "emergency_contact_name",
            "emergency_contact_relation", "emergency_contact_mobile").forEach { record.addProperty(it, req.param(it)) }
        files.forEach { record.addProperty(it, req.files[it]) }
        s.insert("training_applications", record)
        val number = "TRN-%d-%03d".format(LocalDateTime.now().year, record.get("id").asInt)
        record.addProperty("application_no", number)
        mapOf("success" to true, "message" to "Application submitted", "application_no" to number)
    }

    s.route("get_my_training_applications.php") { req ->
        val mine = s.table("training_applications").filter { it.get("user_id").asInt == req.int("user_id") }
        mapOf("success" to true, "applications" to mine.reversed().map { withProgram(s, it) })
    }

    s.route("training_application_details.php") { req ->
        s.find("training_applications", req.int("application_id"))
            ?.let { mapOf("success" to true, "application" to withProgram(s, it)) }
            ?: mapOf("success" to false, "message" to "Application not found")
    }
}
