/*
 * Stand-in for the app's PHP back end (network/ApiService.kt), which can't be had here: a small
 * in-process HTTP server on 127.0.0.1 that does each endpoint's work for real on in-memory state,
 * seeded from stubs/seed.json. Tests and the launcher point RetrofitClient at it through the
 * system property api.base.url.
 */
package com.nornelin.app.stub

import com.google.gson.Gson
import com.google.gson.JsonArray
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import okhttp3.MultipartReader
import okio.Buffer
import java.io.File
import java.net.InetSocketAddress
import java.net.URLDecoder

/** One request: query, form, JSON and multipart fields are all read through [param]. */
class StubRequest(val path: String, val query: Map<String, String>, val fields: Map<String, String>,
                  val json: JsonObject?, val files: Map<String, String>) {
    fun param(name: String): String? = query[name] ?: fields[name]
        ?: json?.get(name)?.takeIf { !it.isJsonNull }?.let { if (it.isJsonPrimitive) it.asString else it.toString() }
    fun int(name: String): Int = param(name)?.toIntOrNull() ?: 0
}

/** A reply with an HTTP status other than 200. */
class StubReply(val status: Int, val body: Any)

object StubServer {
    val gson = Gson()
    private val routes = mutableMapOf<String, (StubRequest) -> Any>()
    private var server: HttpServer? = null
    /** Tables of records, each a JSON object with an "id"; rebuilt from the seed by [reset]. */
    val tables = mutableMapOf<String, MutableList<JsonObject>>()
    /** The member who last logged in (the back end keeps it in its PHP session). */
    var currentUserId = 0

    fun route(path: String, handler: (StubRequest) -> Any) { routes[path] = handler }

    fun table(name: String): MutableList<JsonObject> = tables.getOrPut(name) { mutableListOf() }

    fun find(table: String, id: Int): JsonObject? = table(table).firstOrNull { it.get("id")?.asInt == id }

    fun insert(table: String, record: JsonObject): JsonObject {
        val id = (table(table).maxOfOrNull { it.get("id").asInt } ?: 0) + 1
        record.addProperty("id", id)
        table(table).add(record)
        return record
    }

    fun reset() {
        tables.clear()
        currentUserId = 0
        val seed = JsonParser.parseString(seedFile().readText()).asJsonObject
        for ((name, rows) in seed.entrySet()) table(name).addAll(rows.asJsonArray.map { it.deepCopy().asJsonObject })
    }

    private fun seedFile(): File =
        listOf(File("stubs/seed.json"), File("../stubs/seed.json")).first { it.exists() }

    /** Starts the server once (port 0 picks a free one) and returns the base URL for the app. */
    @Synchronized
    fun start(port: Int = 0): String {
        if (server == null) {
            registerAccount(this); registerProfile(this); registerProfileSections(this); registerFamily(this); registerJobs(this)
            registerTraining(this); registerDonations(this); registerMasjid(this)
            reset()
            server = HttpServer.create(InetSocketAddress("127.0.0.1", port), 0).apply {
                createContext("/api/") { handle(it) }
                start()
            }
        }
        return "http://127.0.0.1:${server!!.address.port}/api/"
    }

    private fun handle(ex: HttpExchange) {
        val path = ex.requestURI.path.removePrefix("/api/")
        val body = ex.requestBody.readBytes()
        val type = ex.requestHeaders.getFirst("Content-Type") ?: ""
        val fields = mutableMapOf<String, String>()
        val files = mutableMapOf<String, String>()
        var json: JsonObject? = null
        when {
            type.startsWith("application/json") -> json = JsonParser.parseString(String(body)).asJsonObject
            type.startsWith("application/x-www-form-urlencoded") -> fields += parseQuery(String(body))
            type.startsWith("multipart/") -> MultipartReader(Buffer().write(body), type.substringAfter("boundary=")).use { reader ->
                while (true) {
                    val part = reader.nextPart() ?: break
                    val disposition = part.headers["Content-Disposition"] ?: ""
                    val name = Regex("name=\"([^\"]*)\"").find(disposition)?.groupValues?.get(1) ?: continue
                    val fileName = Regex("filename=\"([^\"]*)\"").find(disposition)?.groupValues?.get(1)
                    val value = part.body.readUtf8()
                    if (fileName != null) files[name] = fileName else fields[name] = value
                }
            }
        }
        val request = StubRequest(path, parseQuery(ex.requestURI.rawQuery ?: ""), fields, json, files)
        val handler = routes[path]
        val result: Any = synchronized(this) {
            handler?.let { runCatching { it(request) }.getOrElse { e -> StubReply(500, mapOf("success" to false, "message" to "Server error: ${e.message}")) } }
                ?: StubReply(404, mapOf("success" to false, "message" to "No such endpoint: $path"))
        }
        val status = (result as? StubReply)?.status ?: 200
        val out = gson.toJson((result as? StubReply)?.body ?: result).toByteArray()
        ex.responseHeaders.add("Content-Type", "application/json")
        ex.sendResponseHeaders(status, out.size.toLong())
        ex.responseBody.use { it.write(out) }
    }

    private fun parseQuery(q: String): Map<String, String> = q.split('&').filter { it.contains('=') }
        .associate { URLDecoder.decode(it.substringBefore('='), "UTF-8") to URLDecoder.decode(it.substringAfter('='), "UTF-8") }

    /** A JSON object from pairs, for building replies and records. */
    fun obj(vararg pairs: Pair<String, Any?>): JsonObject = JsonObject().apply {
        for ((k, v) in pairs) add(k, gson.toJsonTree(v))
    }

    fun array(items: List<JsonElement>): JsonArray = JsonArray().apply { items.forEach { add(it) } }
}

/** Runs the stub server on its own: `-Dstub.port=8080`. */
fun main() {
    println(StubServer.start(System.getProperty("stub.port", "8080").toInt()))
}
