/*
 * Part of the stand-in for the PHP back end (see StubServer.kt): get_family_members.php,
 * add_family_member_api.php, get_family_member_details.php, update_family_member.php and
 * delete_family_member.php.
 */
package com.nornelin.app.stub

/** Family members in table "family_members", each with its member's "user_id". */
fun registerFamily(s: StubServer) {
    s.route("get_family_members.php") { req ->
        mapOf("success" to true, "members" to s.table("family_members").filter { it.get("user_id").asInt == req.int("user_id") })
    }

    s.route("add_family_member_api.php") { req ->
        if (listOf("name", "relation", "dob").any { req.param(it).isNullOrBlank() })
            return@route mapOf("success" to false, "message" to "Name, relation and date of birth are required")
        s.insert("family_members", s.obj("user_id" to req.int("user_id"), "full_name" to req.param("name"),
            "relation" to req.param("relation"), "gender" to req.param("gender"), "dob" to req.param("dob"), "age" to req.param("age"),
            "mobile" to req.param("mobile"), "occupation" to req.param("occupation"), "photo" to req.files["photo"]))
        mapOf("success" to true, "message" to "Family member added")
    }

    s.route("get_family_member_details.php") { req ->
        s.find("family_members", req.int("id"))?.let { mapOf("success" to true, "member" to it) }
            ?: StubReply(404, mapOf("success" to false, "message" to "Family member not found"))
    }

    s.route("update_family_member.php") { req ->
        val member = s.find("family_members", req.int("family_member_id"))
            ?: return@route mapOf("success" to false, "message" to "Family member not found")
        listOf("full_name", "relation", "gender", "dob", "age", "mobile", "occupation", "photo").forEach { f -> req.param(f)?.let { member.addProperty(f, it) } }
        mapOf("success" to true, "message" to "Family member updated")
    }

    s.route("delete_family_member.php") { req ->
        val removed = s.table("family_members").removeIf { it.get("id").asInt == req.int("family_member_id") }
        mapOf("success" to removed, "message" to if (removed) "Family member deleted" else "Family member not found")
    }
}
