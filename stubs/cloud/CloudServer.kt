// Stand-in, not app code: the appliance cloud and the services behind it (identity, appliances,
// shop, warranty, feed, tasks, air quality ...), which are not rebuilt here. One
// small HTTP server on this machine, on the JDK's com.sun.net.httpserver, seeded from a JSON data
// file. It answers what the data file or the calls gave it: the collections of the file (accounts,
// appliances, products ...) through the routes of Routes.kt, and any other path from what PUT and
// POST kept there. A command changes the named properties of the appliance's state (a run command its
// applianceState too); an unknown path or id gets 404 with the API's error body (app.api.BackendError).
// See /work/tools/notes/cloud.md.
package cloud

import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.io.File
import java.net.InetSocketAddress
import java.net.URLDecoder
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonNull
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.put

/**
 * The cloud's stand-in server. [data] is the run's data file: a JSON object whose arrays are
 * collections (each item found by one of [ID_FIELDS]) and whose object "paths" seeds the
 * keep-what-was-sent store (path to the JSON that a GET of that path answers).
 */
class CloudServer(data: JsonObject, port: Int = 0, private val routes: List<Route> = RecentProgramRoutes.table + RoutineRoutes.table + Routes.table) {

    /** One call that reached the server, as sent. */
    data class Received(val method: String, val path: String, val query: String?, val body: String, val headers: Map<String, String>) {
        /** The body as JSON, or null when it is empty or no JSON. */
        val json: JsonElement? get() = runCatching { Json.parseToJsonElement(body) }.getOrNull()
    }

    /** An answer: the status and the JSON body (null: no body). */
    class Answer(val status: Int, val body: JsonElement?)

    private val lock = Any()
    private val collections = LinkedHashMap<String, MutableList<JsonObject>>()
    private val kept = LinkedHashMap<String, JsonElement>()
    private val listeners = CopyOnWriteArrayList<(String, JsonObject) -> Unit>()
    private val executor: ExecutorService = Executors.newCachedThreadPool { r -> Thread(r, "cloud-stand-in").apply { isDaemon = true } }
    private val server: HttpServer = HttpServer.create(InetSocketAddress("127.0.0.1", port), 0)

    /** The live event socket: told of every command's changes. */
    val socket: CloudSocket = CloudSocket()

    /** Every call that reached the server, in order. */
    val received: MutableList<Received> = CopyOnWriteArrayList()

    init {
        for ((name, value) in data) {
            when {
                name == "paths" && value is JsonObject -> value.forEach { (p, v) -> kept[p] = v }
                value is JsonArray -> collections[name] = value.filterIsInstance<JsonObject>().toMutableList()
                else -> kept["/$name"] = value
            }
        }
        server.executor = executor
        server.createContext("/") { exchange -> exchange.use { answer(it) } }
    }

    /** The base address, e.g. `http://127.0.0.1:40123`: the value of `oneapp.api.baseUrl` in a run. */
    val baseUrl: String get() = "http://127.0.0.1:${server.address.port}"

    /** The port the server listens on. */
    val port: Int get() = server.address.port

    /** The address of the live event socket: the value of `oneapp.api.wsUrl` in a run. */
    val wsUrl: String get() = socket.url

    /** Stops the routine service's clock (RoutineRoutes.startClock), once started. */
    private var stopClock: () -> Unit = {}

    fun start(): CloudServer = apply { server.start(); socket.start(); stopClock = RoutineRoutes.startClock(this) }

    fun stop() {
        stopClock()
        socket.stop()
        server.stop(0)
        executor.shutdownNow()
    }

    /** Calls [listener] with the collection's name and the item after each change of an item (a command, a PUT). */
    fun onChange(listener: (String, JsonObject) -> Unit) { listeners += listener }

    // What the server holds now (for the socket and for tests' checks of what the calls did).

    /** The items of [collection] as held now. */
    fun items(collection: String): List<JsonObject> = synchronized(lock) { collections[collection]?.toList().orEmpty() }

    /** The item of [collection] whose id is [id], or null. */
    fun item(collection: String, id: String): JsonObject? = synchronized(lock) { collections[collection]?.firstOrNull { idOf(it) == id } }

    /** What a GET of [path] answers from the keep store, or null. */
    fun kept(path: String): JsonElement? = synchronized(lock) { kept[path] }

    /** The calls that reached [path] (without its query), in order. */
    fun receivedAt(path: String): List<Received> = received.filter { it.path == path }

    // Actions that the routes perform. Each answers for one call.

    fun list(collection: String): Answer = synchronized(lock) {
        collections[collection]?.let { Answer(200, JsonArray(it.toList())) } ?: notFound("No collection $collection")
    }

    /** The item, or the value at [field] (a dot path) inside it. */
    fun get(collection: String, id: String, field: String? = null): Answer = synchronized(lock) {
        val item = item(collection, id) ?: return notFound("No item $id in $collection")
        if (field.isNullOrEmpty()) return Answer(200, item)
        val value = at(item, field) ?: return notFound("No $field in $collection/$id")
        Answer(200, value)
    }

    /** Adds the JSON object [body] to [collection] (a new collection if needed) and answers it. */
    fun add(collection: String, body: JsonElement?): Answer {
        val given = body as? JsonObject ?: return badRequest("A JSON object is expected")
        val item = synchronized(lock) {
            val items = collections.getOrPut(collection) { mutableListOf() }
            // An item sent without an id (none, or an empty one) gets the next free "<collection>-N", as the cloud gives one.
            val item = if (!idOf(given).isNullOrEmpty()) given else JsonObject(given + ("id" to JsonPrimitive(
                generateSequence(items.size + 1) { it + 1 }.map { "$collection-$it" }.first { n -> items.none { idOf(it) == n } })))
            val id = idOf(item)
            if (id != null) items.removeAll { idOf(it) == id }
            items += item
            item
        }
        changed(collection, item)
        return Answer(200, item)
    }

    /**
     * A command: the properties that [body] names (a JSON object, nested objects merged) are set in
     * the item's state at [state] (a dot path, "" for the item itself). Answers 204; an appliance whose
     * connectionState is "Disconnected" gets 409 and keeps its state.
     */
    fun command(collection: String, id: String, body: JsonElement?, state: String): Answer {
        val changes = (body as? JsonObject)?.let { withRunState(collection, it) } ?: return badRequest("A JSON object of properties is expected")
        val updated = synchronized(lock) {
            val items = collections[collection] ?: return notFound("No collection $collection")
            val index = items.indexOfFirst { idOf(it) == id }
            if (index < 0) return notFound("No item $id in $collection")
            val current = items[index]
            // An appliance that is not connected takes no command: 409, its state as it was.
            if (collection == "appliances" && (current["connectionState"] as? JsonPrimitive)?.content.equals("Disconnected", true)) return Answer(409, errorBody(409, "APPLIANCE_DISCONNECTED", "Appliance $id is disconnected"))
            val path = state.split('.').filter { it.isNotEmpty() }
            val before = (at(current, state) as? JsonObject) ?: JsonObject(emptyMap())
            val next = setAt(current, path, merge(before, changes)) as JsonObject
            items[index] = next
            next
        }
        changed(collection, updated)
        if (collection == "appliances") socket.send(id, changes)
        return Answer(204, null)
    }

    /** Sets the value at [field] (a dot path) of the item to [body]. Answers 204. */
    fun put(collection: String, id: String, field: String, body: JsonElement?): Answer {
        val updated = synchronized(lock) {
            val items = collections[collection] ?: return notFound("No collection $collection")
            val index = items.indexOfFirst { idOf(it) == id }
            if (index < 0) return notFound("No item $id in $collection")
            val next = setAt(items[index], field.split('.').filter { it.isNotEmpty() }, body ?: JsonNull) as JsonObject
            items[index] = next
            next
        }
        changed(collection, updated)
        return Answer(204, null)
    }

    /** Drops the field [field] (a dot path) of the item; 404 when the item or the field is not there. */
    fun drop(collection: String, id: String, field: String): Answer {
        val updated = synchronized(lock) {
            val items = collections[collection] ?: return notFound("No collection $collection")
            val index = items.indexOfFirst { idOf(it) == id }
            if (index < 0) return notFound("No item $id in $collection")
            val keys = field.split('.').filter { it.isNotEmpty() }
            val parent = (at(items[index], keys.dropLast(1).joinToString(".")) as? JsonObject)
            if (parent == null || keys.last() !in parent) return notFound("No $field in $collection/$id")
            val next = setAt(items[index], keys.dropLast(1), JsonObject(parent - keys.last())) as JsonObject
            items[index] = next
            next
        }
        changed(collection, updated)
        return Answer(204, null)
    }

    fun remove(collection: String, id: String): Answer = synchronized(lock) {
        val items = collections[collection] ?: return notFound("No collection $collection")
        if (!items.removeAll { idOf(it) == id }) return notFound("No item $id in $collection")
        Answer(204, null)
    }

    // A list inside an item (an appliance's favorites ...): its elements are JSON objects, each
    // named by its field [key].

    /** The list at [field] of the item (an empty list when the item has none yet). */
    fun elements(collection: String, id: String, field: String): Answer = synchronized(lock) {
        val item = item(collection, id) ?: return notFound("No item $id in $collection")
        Answer(200, at(item, field) ?: JsonArray(emptyList()))
    }

    /**
     * Adds the JSON object [body] to the list at [field] of the item, in place of the element with
     * the same [key]; without a [key] it gets the next free one ("<field>-1", "<field>-2" ...).
     * Answers the element as added.
     */
    fun addElement(collection: String, id: String, field: String, key: String, body: JsonElement?): Answer {
        val element = body as? JsonObject ?: return badRequest("A JSON object is expected")
        var added: JsonObject = element
        val answer = updateList(collection, id, field) { list ->
            val given = (element[key] as? JsonPrimitive)?.content?.takeIf { it.isNotEmpty() }
            val name = given ?: generateSequence(list.size + 1) { it + 1 }.map { "$field-$it" }
                .first { n -> list.none { (it as? JsonObject)?.get(key)?.let { k -> (k as? JsonPrimitive)?.content } == n } }
            added = JsonObject(element + (key to JsonPrimitive(name)))
            val at = list.indexOfFirst { ((it as? JsonObject)?.get(key) as? JsonPrimitive)?.content == name }
            if (at >= 0) list.toMutableList().also { it[at] = added } else list + added
        }
        return if (answer.status == 204) Answer(200, added) else answer
    }

    /** Sets the members of [body] in the element [elementId] of the list at [field]; answers the element. */
    fun updateElement(collection: String, id: String, field: String, key: String, elementId: String, body: JsonElement?): Answer {
        val changes = body as? JsonObject ?: return badRequest("A JSON object is expected")
        var updated: JsonObject? = null
        val answer = updateList(collection, id, field) { list ->
            list.map { e ->
                if (e is JsonObject && (e[key] as? JsonPrimitive)?.content == elementId) merge(e, changes).also { updated = it } else e
            }
        }
        if (answer.status != 204) return answer
        return updated?.let { Answer(200, it) } ?: notFound("No $elementId in $collection/$id/$field")
    }

    /** Sets, for each object of the array [body], its members in the element whose [key] is its [match] member. */
    fun updateElements(collection: String, id: String, field: String, key: String, match: String, body: JsonElement?): Answer {
        val changes = (body as? JsonArray)?.filterIsInstance<JsonObject>() ?: return badRequest("A JSON array is expected")
        return updateList(collection, id, field) { list ->
            list.map { e ->
                val name = ((e as? JsonObject)?.get(key) as? JsonPrimitive)?.content
                val change = changes.firstOrNull { (it[match] as? JsonPrimitive)?.content == name }
                if (e is JsonObject && change != null) merge(e, JsonObject(change - match)) else e
            }
        }
    }

    /** Drops the element [elementId] from the list at [field]. */
    fun removeElement(collection: String, id: String, field: String, key: String, elementId: String): Answer {
        var found = false
        val answer = updateList(collection, id, field) { list ->
            list.filterNot { e -> ((e as? JsonObject)?.get(key) as? JsonPrimitive)?.content == elementId }.also { found = it.size != list.size }
        }
        return if (answer.status == 204 && !found) notFound("No $elementId in $collection/$id/$field") else answer
    }

    private fun updateList(collection: String, id: String, field: String, change: (List<JsonElement>) -> List<JsonElement>): Answer {
        val updated = synchronized(lock) {
            val items = collections[collection] ?: return notFound("No collection $collection")
            val index = items.indexOfFirst { idOf(it) == id }
            if (index < 0) return notFound("No item $id in $collection")
            val list = (at(items[index], field) as? JsonArray).orEmpty()
            val next = setAt(items[index], field.split('.').filter { it.isNotEmpty() }, JsonArray(change(list))) as JsonObject
            items[index] = next
            next
        }
        changed(collection, updated)
        return Answer(204, null)
    }

    /** The keep store: PUT and POST keep the body at the path, GET answers it, DELETE drops it. */
    fun keep(method: String, path: String, query: String?, body: JsonElement?): Answer = synchronized(lock) {
        val full = if (query.isNullOrEmpty()) path else "$path?$query"
        when (method) {
            "GET", "HEAD" -> (kept[full] ?: kept[path])?.let { Answer(200, it) } ?: notFound("Nothing at $path")
            "PUT", "POST", "PATCH" -> {
                kept[path] = body ?: JsonObject(emptyMap())
                if (body == null) Answer(204, null) else Answer(200, body)
            }
            "DELETE" -> if (kept.remove(path) != null) Answer(204, null) else notFound("Nothing at $path")
            else -> notFound("No $method at $path")
        }
    }

    private fun changed(collection: String, item: JsonObject) = listeners.forEach { runCatching { it(collection, item) } }

    private fun answer(exchange: HttpExchange) {
        val method = exchange.requestMethod.uppercase()
        val path = exchange.requestURI.rawPath.let { URLDecoder.decode(it.replace("+", "%2B"), "UTF-8") }.trimEnd('/').ifEmpty { "/" }
        val query = exchange.requestURI.rawQuery
        val text = exchange.requestBody.readBytes().toString(Charsets.UTF_8)
        val headers = exchange.requestHeaders.entries.associate { (k, v) -> k.lowercase() to v.joinToString(",") }
        received += Received(method, path, query, text, headers)
        val body = if (text.isBlank()) null else runCatching { Json.parseToJsonElement(text) }.getOrElse { JsonPrimitive(text) }
        val result = try {
            routes.firstNotNullOfOrNull { it.answer(this, method, path, query, body) } ?: keep(method, path, query, body)
        } catch (e: Exception) {
            Answer(500, errorBody(500, "INTERNAL", e.toString()))
        }
        exchange.responseHeaders.add("Content-Type", "application/json")
        // The data may name the server's own addresses (a region's base address ...): {{baseUrl}}, {{wsUrl}}.
        val bytes = result.body?.toString()?.replace("{{baseUrl}}", baseUrl)?.replace("{{wsUrl}}", wsUrl)?.toByteArray()
        if (bytes == null || result.status == 204 || method == "HEAD") {
            exchange.sendResponseHeaders(result.status, -1)
        } else {
            exchange.sendResponseHeaders(result.status, bytes.size.toLong())
            exchange.responseBody.write(bytes)
        }
    }

    companion object {
        /** The fields that name an item of a collection, first found wins. */
        val ID_FIELDS = listOf("applianceId", "id", "uid", "code", "email")

        /** The system property that names the data file of a run (else stubs/cloud/sample.json). */
        const val DATA_PROPERTY = "oneapp.cloud.data"
        const val SAMPLE = "stubs/cloud/sample.json"

        fun fromFile(file: File, port: Int = 0): CloudServer = fromString(file.readText(), port)

        fun fromString(json: String, port: Int = 0): CloudServer = CloudServer(Json.parseToJsonElement(json).jsonObject, port)

        /** The data file that a run names ([DATA_PROPERTY]), else the sample. */
        fun dataFile(): File = File(System.getProperty(DATA_PROPERTY) ?: System.getenv("ONEAPP_CLOUD_DATA") ?: SAMPLE)

        fun idOf(item: JsonObject): String? =
            ID_FIELDS.firstNotNullOfOrNull { (item[it] as? JsonPrimitive)?.takeUnless { p -> p is JsonNull }?.content }

        /** The API's error body, as app.api.BackendError reads it. */
        fun errorBody(status: Int, error: String, detail: String): JsonObject = buildJsonObject {
            put("code", status)
            put("error", error)
            put("message", if (status == 404) "Not Found" else "Error $status")
            put("detail", detail)
        }

        fun notFound(detail: String) = Answer(404, errorBody(404, "NOT_FOUND", detail))

        fun badRequest(detail: String) = Answer(400, errorBody(400, "BAD_REQUEST", detail))

        /** The value at the dot path [path] inside [element] ("" is the element itself). */
        fun at(element: JsonElement, path: String): JsonElement? {
            var current: JsonElement? = element
            for (key in path.split('.', '/').filter { it.isNotEmpty() }) {
                current = when (current) {
                    is JsonObject -> current[key]
                    is JsonArray -> key.toIntOrNull()?.let { current.getOrNull(it) }
                        ?: current.firstOrNull { it is JsonObject && idOf(it) == key }
                    else -> null
                }
            }
            return current
        }

        fun setAt(element: JsonElement, path: List<String>, value: JsonElement): JsonElement {
            if (path.isEmpty()) return value
            val obj = element as? JsonObject ?: JsonObject(emptyMap())
            val child = obj[path[0]] ?: JsonObject(emptyMap())
            return JsonObject(obj + (path[0] to setAt(child, path.drop(1), value)))
        }

        /**
         * An appliance's run command puts it in the state it names: where "executeCommand" names one of the
         * app's run states (wellbeing.RunState2's wire values: RUNNING, OFF, DELAYED_START), the command also
         * sets the appliance's "applianceState" to it, the property the app reads its run state from
         * (wellbeing.OptionParser, AcPower.fromString). Other commands (START, PAUSE ...) are kept as sent.
         */
        fun withRunState(collection: String, changes: JsonObject): JsonObject {
            if (collection != "appliances") return changes
            val command = (changes["executeCommand"] as? JsonPrimitive)?.takeIf { it.isString }?.content ?: return changes
            val state = wellbeing.RunState2.values().firstNotNullOfOrNull { it.stringValue?.takeIf { v -> v == command } } ?: return changes
            return JsonObject(changes + ("applianceState" to JsonPrimitive(state)))
        }

        /** [base] with the members of [changes] set; nested objects are merged, anything else replaced. */
        fun merge(base: JsonObject, changes: JsonObject): JsonObject {
            val out = LinkedHashMap<String, JsonElement>(base)
            for ((key, value) in changes) {
                val old = out[key]
                out[key] = if (old is JsonObject && value is JsonObject) merge(old, value) else value
            }
            return JsonObject(out)
        }

        /**
         * Starts the server from the command line: `cloud.CloudServerKt [data.json] [port]`; it
         * prints its base address and serves until stopped.
         */
        @JvmStatic
        fun main(args: Array<String>) {
            val file = args.getOrNull(0)?.let(::File) ?: dataFile()
            val server = fromFile(file, args.getOrNull(1)?.toInt() ?: 0).start()
            println(server.baseUrl)
            println(server.wsUrl)
            Thread.currentThread().join()
        }
    }
}
