/*
 * Reads and writes the cloud app storage over Ktor. fetchAppStorages fetches every record as one
 * JSON array and turns each object into an AppStorage through appStorageOf. writeAppStorage
 * serializes one AppStorage with jsonOf and sends it as a JSON body. Both calls first ask
 * AuthRepository for a token and stop with a failed reply when it is empty. An Exception raised by
 * the request or by the parsing becomes an ErrorResponse with code 0, so callers check the success
 * flag.
 */
package app.storage

import app.api.ApiResponse
import app.api.ApiResponseEmpty
import app.api.ErrorResponse
import app.auth.network.AuthApiClient
import app.auth.network.HttpMethod
import app.auth2.AuthRepository
import app.storage2.AppStorage
import app.storage2.AppStorageData
import io.ktor.client.request.headers
import io.ktor.client.request.request
import io.ktor.client.request.setBody
import io.ktor.client.request.url
import io.ktor.client.statement.bodyAsText
import io.ktor.http.ContentType
import io.ktor.http.contentType
import io.ktor.http.isSuccess
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonNull
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.booleanOrNull
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.contentOrNull
import kotlinx.serialization.json.intOrNull
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import app.auth.network.HttpMethod as KtorHttpMethod

/**
 * The account's app storage in the cloud: the key-value records the app keeps per appliance (by
 * its pnc id, or none for the account's own), read all at once and written one record at a time,
 * with the user's bearer token, under the configured base address (endpoint paths are the calls'
 * own names).
 */
class StorageApi(private val client: AuthApiClient, private val authRepository: AuthRepository) {

    suspend fun fetchAppStorages(): ApiResponse<List<AppStorage>> {
        val token = authRepository.getAccessToken()
        // No request is made without a token; code 0 marks a failure that has no HTTP status.
        if (token.isEmpty()) return ApiResponse(ErrorResponse("fetchAppStorages failed: not authorized", 0), null, false)
        return try {
            val response = client.client.request {
                url(AuthApiClient.joinUrl(HttpMethod.GET, "/fetchAppStorages", client.baseUrl))
                headers { client.addHeaders(this, token) }
                method = KtorHttpMethod.Get
            }
            // A status outside 2xx gives its description and number, e.g. "Not Found" and 404, and
            // no data.
            if (!response.status.isSuccess()) {
                ApiResponse(ErrorResponse(response.status.description, response.status.value), null, false)
            } else {
                // A body that parses to something other than an array, such as an object, counts
                // as no records and yields a successful empty list. A body that is not JSON throws
                // and ends in the catch below.
                val records = Json.parseToJsonElement(response.bodyAsText()) as? JsonArray ?: JsonArray(emptyList())
                // Each element must be an object; any other element makes jsonObject throw, so the
                // whole fetch fails.
                ApiResponse(null, records.map { appStorageOf(it.jsonObject) }, true)
            }
        } catch (exception: Exception) {
            // An exception without a message gives an empty error text.
            ApiResponse(ErrorResponse(exception.message ?: "", 0), null, false)
        }
    }

    suspend fun writeAppStorage(storage: AppStorage): ApiResponseEmpty {
        val token = authRepository.getAccessToken()
        if (token.isEmpty()) return ApiResponseEmpty(success = false, errorResponse = ErrorResponse("writeAppStorage failed: not authorized", 0))
        return try {
            val response = client.client.request {
                url(AuthApiClient.joinUrl(HttpMethod.PUT, "/writeAppStorage", client.baseUrl))
                headers { client.addHeaders(this, token) }
                // The body is the record's JSON text, marked as JSON.
                contentType(ContentType.Application.Json)
                setBody(jsonOf(storage).toString())
                method = KtorHttpMethod.Put
            }
            // Only a 2xx status counts as written; the reply carries no data.
            if (response.status.isSuccess()) ApiResponseEmpty(success = true)
            else ApiResponseEmpty(success = false, errorResponse = ErrorResponse(response.status.description, response.status.value))
        } catch (exception: Exception) {
            ApiResponseEmpty(success = false, errorResponse = ErrorResponse(exception.message ?: "", 0))
        }
    }

    private fun appStorageOf(record: JsonObject): AppStorage {
        // A record without an appStorageData object reads as empty maps and an empty list.
        val data = record["appStorageData"] as? JsonObject ?: JsonObject(emptyMap())
        // A missing section gives an empty map, and a nested object or array as a value makes
        // jsonPrimitive throw, failing the fetch.
        fun pairs(name: String): Map<String, JsonPrimitive> =
            (data[name] as? JsonObject)?.mapValues { it.value.jsonPrimitive }.orEmpty()
        // Values of the wrong kind are dropped: the bool map skips 1 or "yes", and the int map
        // skips 3.5 or a number past Int range. String pairs keep any primitive's content, so 7
        // becomes "7" and null becomes "null". Non-primitive zalbeLioNew entries are kept as their
        // JSON text.
        return AppStorage(
            pncId = (record["pncId"] as? JsonPrimitive)?.contentOrNull,
            appStorageData = AppStorageData(
                keyValueStringPairs = pairs("keyValueStringPairs").mapValues { it.value.content },
                keyValueBoolPairs = pairs("keyValueBoolPairs").mapNotNull { (k, v) -> v.booleanOrNull?.let { k to it } }.toMap(),
                keyValueIntPairs = pairs("keyValueIntPairs").mapNotNull { (k, v) -> v.intOrNull?.let { k to it } }.toMap(),
                zalbeLioNew = (data["zalbeLioNew"] as? JsonArray)?.map { (it as? JsonPrimitive)?.content ?: it.toString() }.orEmpty(),
            ),
        )
    }

    private fun jsonOf(storage: AppStorage): JsonElement = buildJsonObject {
        // A missing pncId is written as JSON null, which reads back as null through contentOrNull.
        put("pncId", storage.pncId?.let { JsonPrimitive(it) } ?: JsonNull)
        put("appStorageData", buildJsonObject {
            put("keyValueStringPairs", JsonObject(storage.appStorageData.keyValueStringPairs.mapValues { JsonPrimitive(it.value) }))
            put("keyValueBoolPairs", JsonObject(storage.appStorageData.keyValueBoolPairs.mapValues { JsonPrimitive(it.value) }))
            put("keyValueIntPairs", JsonObject(storage.appStorageData.keyValueIntPairs.mapValues { JsonPrimitive(it.value) }))
            // Each entry is written as its toString text, so it reads back as a string.
            put("zalbeLioNew", JsonArray(storage.appStorageData.zalbeLioNew.map { JsonPrimitive(it.toString()) }))
        })
    }
}
