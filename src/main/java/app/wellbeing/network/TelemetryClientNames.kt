package app.wellbeing.network

import app.api.ApiResponse
import app.api.ErrorResponse
import app.appliance.model.ApplianceType
import app.appliance.model.isPrimary
import app.auth.network.AuthApiClient
import app.connectivity2.GzipDecoder
import io.ktor.client.HttpClient
import kotlinx.datetime.Instant
import kotlinx.serialization.DeserializationStrategy
import kotlinx.serialization.json.Json

// The members that TelemetryFetcher reads, under the names it gives them (as fridge/FridgeClientNames.kt
// does for the fridge's filter repository).

/**
 * Whether the appliance reports its telemetry through the appliance API of the cloud rather than
 * the telemetry API: the types not of the wellbeing family ([isPrimary]; placeholder rule, paired
 * by the types' names: no file says which types the cloud's appliance API serves).
 */
internal fun ApplianceType.isCloud(): Boolean = isPrimary()

/** The instant in milliseconds since the epoch. */
internal fun Instant.toEpochMillis(): Long = toEpochMilliseconds()

/** The client for encoded (or secure) bodies: the client's second HTTP client. */
internal val AuthApiClient.secureHttpClient: HttpClient get() = secondaryClient

/** The decoder that turns an encoded body into text before it is parsed (the client's gzip decoder). */
internal val AuthApiClient.decryptor: GzipDecoder get() = gzipDecoder

/** The text of an encoded body. */
internal fun GzipDecoder.decrypt(bytes: ByteArray): String = decompress(bytes)

/** [text] parsed as JSON with [deserializer]. */
internal fun <T> Json.decode(text: String, deserializer: DeserializationStrategy<T>): T =
    decodeFromString(deserializer, text)

/** A response by its parts as the fetcher names them: the [result] and the error [response]. */
internal fun <T> ApiResponse(isSuccess: Boolean, result: T?, response: ErrorResponse?): ApiResponse<T> =
    ApiResponse(response, result, isSuccess)

/** The response's data. */
internal val <T> ApiResponse<T>.result: T? get() = data

/** The response's error, where it failed. */
internal val ApiResponse<*>.response: ErrorResponse? get() = errorResponse
