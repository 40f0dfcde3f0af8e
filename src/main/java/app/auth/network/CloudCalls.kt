package app.auth.network

import app.api.ApiResponse
import app.api.ApiResponseEmpty
import app.api.ErrorResponse
import io.ktor.client.plugins.HttpRequestTimeoutException
import io.ktor.client.request.headers
import io.ktor.client.request.request
import io.ktor.client.request.setBody
import io.ktor.client.request.url
import io.ktor.client.statement.bodyAsText
import io.ktor.http.ContentType
import io.ktor.http.HttpStatusCode
import io.ktor.http.content.TextContent
import kotlinx.coroutines.CancellationException
import kotlinx.serialization.KSerializer
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonNull
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.serializer
import kotlin.reflect.full.memberProperties
import kotlin.reflect.jvm.isAccessible

/**
 * One call of the program's cloud clients, as their siblings make it (FlowDataSource,
 * PlacesRemoteSource): the path joined to the configured base address with [AuthApiClient.joinUrl],
 * the auth headers added, a JSON body sent, and every outcome folded into an ApiResponse. A failed
 * response reaches the caller as the API's error (ApiException through the client's validator): its
 * HTTP status as the code, the error body's code, message and error id beside it.
 */
object CloudCalls {

    private val lenient = Json { ignoreUnknownKeys = true; explicitNulls = false; coerceInputValues = true; isLenient = true }

    /** Sends the call and answers the response's text (empty for no body). */
    suspend fun text(
        api: AuthApiClient,
        method: HttpMethod,
        path: String,
        token: String?,
        body: JsonElement? = null,
    ): ApiResponse<String> {
        val target = AuthApiClient.joinUrl(method, path, api.config.environment.baseUrl)
        return try {
            val response = api.client.request {
                url(target)
                this.method = io.ktor.http.HttpMethod.parse(method.name)
                headers { api.addHeaders(this, token) }
                if (body != null) setBody(TextContent(body.toString(), ContentType.Application.Json))
            }
            val text = if (response.status == HttpStatusCode.NoContent) "" else response.bodyAsText()
            ApiResponse(null, text, true)
        } catch (e: CancellationException) {
            throw e
        } catch (e: ApiException) {
            ApiResponse(ErrorResponse("", e.status.value, e.errorCode, e.errorMessage, e.errorDetail), null, false)
        } catch (e: HttpRequestTimeoutException) {
            ApiResponse(ErrorResponse("Timeout exception", HttpStatusCode.RequestTimeout.value, null, e.message), null, false)
        } catch (e: Exception) {
            ApiResponse(ErrorResponse(e.message ?: "${method.name} $path failed", 0), null, false)
        }
    }

    /** Sends the call and decodes the answer with [serializer]; an empty answer is a success with no data. */
    suspend fun <T> call(
        api: AuthApiClient,
        method: HttpMethod,
        path: String,
        token: String?,
        serializer: KSerializer<T>,
        body: JsonElement? = null,
    ): ApiResponse<T> {
        val answer = text(api, method, path, token, body)
        val text = answer.data ?: return ApiResponse(answer.errorResponse, null, false)
        if (text.isBlank()) return ApiResponse(null, null, true)
        return try {
            ApiResponse(null, lenient.decodeFromString(serializer, text), true)
        } catch (e: Exception) {
            // A body that cannot be converted is error 1000 with the cause's message, as the siblings report it.
            ApiResponse(ErrorResponse("", 1000, null, e.message ?: ""), null, false)
        }
    }

    /** Sends the call; only its success or error counts. */
    suspend fun send(
        api: AuthApiClient,
        method: HttpMethod,
        path: String,
        token: String?,
        body: JsonElement? = null,
    ): ApiResponseEmpty {
        val answer = text(api, method, path, token, body)
        return if (answer.success) ApiResponseEmpty(true) else ApiResponseEmpty(false, answer.errorResponse)
    }

    /** [value] as JSON with [serializer]. */
    fun <T> json(serializer: KSerializer<T>, value: T): JsonElement = lenient.encodeToJsonElement(serializer, value)

    /**
     * A request body of any shape as JSON: JSON as it is, plain values, maps and lists member by
     * member, a serializable class with its serializer, else its text.
     */
    fun json(value: Any?): JsonElement = when (value) {
        null -> JsonNull
        is JsonElement -> value
        is String -> JsonPrimitive(value)
        is Number -> JsonPrimitive(value)
        is Boolean -> JsonPrimitive(value)
        is Map<*, *> -> JsonObject(value.entries.associate { (k, v) -> k.toString() to json(v) })
        is Iterable<*> -> JsonArray(value.map { json(it) })
        is Array<*> -> JsonArray(value.map { json(it) })
        is Enum<*> -> JsonPrimitive(value.toString())
        else -> runCatching { lenient.encodeToJsonElement(serializer(value.javaClass), value) }
            .recoverCatching { properties(value) }
            .getOrElse { JsonPrimitive(value.toString()) }
    }

    /** A class that has no serializer, as the JSON object of its properties (those that are set). */
    private fun properties(value: Any): JsonElement {
        val members = value::class.memberProperties
        require(members.isNotEmpty())
        val out = LinkedHashMap<String, JsonElement>()
        for (member in members) {
            val v = runCatching { member.isAccessible = true; member.getter.call(value) }.getOrNull() ?: continue
            out[member.name] = json(v)
        }
        return JsonObject(out)
    }

    /**
     * Commands as the JSON object of the properties they set: each [id] to its value; an id with
     * slashes ("cavity/property") names a property inside an object of the state.
     */
    fun properties(commands: List<Pair<String, Any?>>): JsonObject {
        var out = JsonObject(emptyMap())
        for ((id, value) in commands) {
            val keys = id.split('/').filter { it.isNotEmpty() }
            if (keys.isEmpty()) continue
            out = merge(out, keys.foldRight(json(value)) { key, inner -> JsonObject(mapOf(key to inner)) } as JsonObject)
        }
        return out
    }

    private fun merge(base: JsonObject, add: JsonObject): JsonObject = JsonObject(
        base + add.mapValues { (k, v) -> val old = base[k]; if (old is JsonObject && v is JsonObject) merge(old, v) else v }
    )
}
