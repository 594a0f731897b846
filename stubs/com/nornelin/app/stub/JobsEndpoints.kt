/*
 * Part of the stand-in for the PHP back end (see StubServer.kt): get_jobs.php, get_job_details.php,
 * apply_job.php, my_job_applications.php, send_job_reminder.php, post_job.php, save_job_draft.php,
 * my_posted_jobs.php and delete_job.php.
 */
package com.nornelin.app.stub

import com.google.gson.JsonObject
import java.time.LocalDate

/** Jobs in table "jobs" (status published or draft, poster in user_id); applications in "job_applications". */
fun registerJobs(s: StubServer) {
    s.route("get_jobs.php") { mapOf("success" to true, "jobs" to s.table("jobs").filter { it.str("status") == "published" }) }

    s.route("get_job_details.php") { req ->
        val job = s.find("jobs", req.int("id")) ?: return@route mapOf("success" to false, "job" to null)
        val application = application(s, req.int("user_id"), job.get("id").asInt)
        // The contact stays locked to everyone but the poster.
        val locked = job.get("user_id")?.asInt != req.int("user_id")
        val details = job.deepCopy().apply {
            if (locked) listOf("contact_person", "contact_mobile", "contact_email").forEach { remove(it) }
            addProperty("contact_locked", locked)
            addProperty("already_applied", application != null)
            addProperty("application_id", application?.str("id") ?: "")
            addProperty("application_status", application?.str("application_status") ?: "")
        }
        mapOf("success" to true, "job" to details)
    }

    s.route("apply_job.php") { req ->
        val job = s.find("jobs", req.int("job_id"))
        when {
            job == null || job.str("status") != "published" -> mapOf("success" to false, "message" to "Job not found")
            application(s, req.int("user_id"), req.int("job_id")) != null ->
                mapOf("success" to false, "message" to "You have already applied for this job")
            else -> {
                s.insert("job_applications", s.obj("user_id" to req.int("user_id"), "job_id" to req.int("job_id"),
                    "applied_on" to LocalDate.now().toString(), "application_status" to "Under Review"))
                mapOf("success" to true, "message" to "Application submitted successfully")
            }
        }
    }

    s.route("my_job_applications.php") { req ->
        val applications = s.table("job_applications").filter { it.get("user_id").asInt == req.int("user_id") }.mapNotNull { a ->
            val job = s.find("jobs", a.get("job_id").asInt) ?: return@mapNotNull null
            mapOf("application_id" to a.str("id"), "designation" to job.str("designation"), "company_name" to job.str("company_name"),
                "location" to job.str("location"), "applied_on" to a.str("applied_on"), "application_status" to a.str("application_status"))
        }
        mapOf("success" to true, "applications" to applications)
    }

    s.route("send_job_reminder.php") { req ->
        val application = s.find("job_applications", req.int("application_id"))
            ?: return@route mapOf("success" to false, "message" to "Application not found")
        application.addProperty("reminders", (application.get("reminders")?.asInt ?: 0) + 1)
        val company = s.find("jobs", application.get("job_id").asInt)?.str("company_name") ?: ""
        mapOf("success" to true, "message" to "Reminder sent to $company")
    }

    s.route("post_job.php") { req -> saveJob(s, req, "published", "Job posted successfully") }
    s.route("save_job_draft.php") { req -> saveJob(s, req, "draft", "Job saved as draft") }

    s.route("my_posted_jobs.php") { req ->
        val jobs = s.table("jobs").filter { it.get("user_id")?.asInt == req.int("user_id") }.map { j ->
            mapOf("id" to j.get("id").asInt, "job_id" to j.str("job_id"), "job_title" to j.str("job_title").ifEmpty { j.str("designation") },
                "company_name" to j.str("company_name"), "vacancies" to j.str("vacancies"), "status" to j.str("status"), "created_at" to j.str("created_at"))
        }
        mapOf("success" to true, "jobs" to jobs)
    }

    s.route("delete_job.php") { req ->
        val job = s.find("jobs", req.int("id"))
        if (job == null || job.get("user_id")?.asInt != s.currentUserId) return@route mapOf("success" to false, "message" to "Job not found")
        s.table("jobs").remove(job)
        s.table("job_applications").removeIf { it.get("job_id").asInt == job.get("id").asInt }
        mapOf("success" to true, "message" to "Job deleted successfully")
    }
}

private fun JsonObject.str(key: String): String = get(key)?.takeIf { !it.isJsonNull }?.asString ?: ""

private fun application(s: StubServer, userId: Int, jobId: Int) =
    s.table("job_applications").firstOrNull { it.get("user_id").asInt == userId && it.get("job_id").asInt == jobId }

/** Stores a PostJobRequest body as a job; its mobile, email and languages fill the details' fields. */
private fun saveJob(s: StubServer, req: StubRequest, status: String, message: String): Any {
    val job = req.json?.deepCopy() ?: return mapOf("success" to false, "message" to "Invalid request")
    job.addProperty("status", status)
    job.addProperty("contact_mobile", req.param("mobile"))
    job.addProperty("contact_email", req.param("email"))
    job.addProperty("language_required", req.param("languages_required"))
    job.addProperty("created_at", LocalDate.now().toString())
    s.insert("jobs", job)
    job.addProperty("job_id", "JOB-%04d".format(job.get("id").asInt))
    return mapOf("success" to true, "message" to message)
}
