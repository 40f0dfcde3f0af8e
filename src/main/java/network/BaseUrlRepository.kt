package network

import core.BackendEnvironment
import io.ktor.client.HttpClient
import io.ktor.client.engine.okhttp.OkHttp
import io.ktor.client.request.get
import io.ktor.client.request.header
import io.ktor.client.request.parameter
import io.ktor.client.statement.bodyAsText
import io.ktor.http.isSuccess
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.contentOrNull
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive

/**
 * Asks the cloud which base address and region serve a country and stores them in the
 * [environment]'s storage: GET `<base address>/updateBaseUrls` with the country as `country` and
 * the access token as a bearer token (the path is the call's own name); the
 * answer's `baseUrl` and `regionCode` are stored. A failed call keeps what was stored.
 */
class BaseUrlRepository(
    private val environment: BackendEnvironment = BackendEnvironment(),
    private val client: HttpClient = HttpClient(OkHttp),
) {
    suspend fun updateBaseUrls(token: String?, countryCode: String) {
        val storage = environment.storage
        try {
            val response = client.get(storage.getBaseUrl().trimEnd('/') + "/updateBaseUrls") {
                parameter("country", countryCode)
                token?.let { header("Authorization", "Bearer $it") }
            }
            if (!response.status.isSuccess()) return
            val answer = Json.parseToJsonElement(response.bodyAsText()).jsonObject
            storage.store(
                baseUrl = answer["baseUrl"]?.jsonPrimitive?.contentOrNull,
                regionCode = answer["regionCode"]?.jsonPrimitive?.contentOrNull,
            )
        } catch (e: Exception) {
            if (e is kotlinx.coroutines.CancellationException) throw e
        }
    }
}
