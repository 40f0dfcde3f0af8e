package interactivemap.repo

import app.api.ErrorResponse
import app.auth.network.AuthApiClient
import app.connectivity2.DatadogLogger
import app.connectivity2.TrackingDispatcher
import app.serialization.JsonCodec
import app.auth.network.HttpMethod
import app.connectivity2.AppConfig
import app.connectivity2.GzipDecoder
import io.ktor.client.HttpClient
import io.ktor.http.HeadersBuilder

// The client's members under the names that InteractiveMapRepository gives them (as
// rvc/cleaning/remote/AltaRoClientNames.kt does for the robot's cleaning history client).

/** The address of [apiPath] under the base address [domain], for [method] ([AuthApiClient.joinUrl]). */
internal fun AuthApiClient.joinUrl(method: HttpMethod, apiPath: String, domain: String): String =
    AuthApiClient.joinUrl(method, apiPath, domain)

/** The base address of the environment. */
internal fun AppConfig.Environment.getDomain(): String = baseUrl

/** The second HTTP client (the one for gzip-encoded bodies). */
internal fun AuthApiClient.getAlternateClient(): HttpClient = secondaryClient

/** The decoder of gzip-encoded bodies. */
internal fun AuthApiClient.getBodyDecoder(): GzipDecoder = gzipDecoder

/** Adds the session's auth headers to [headers]. */
internal fun AuthApiClient.authHeaders(headers: HeadersBuilder, sessionId: String) = addAuthHeaders(headers, sessionId)

/** The text of a gzip-encoded body. */
internal fun GzipDecoder.decode(bytes: ByteArray): String = decompress(bytes)

/** The app's configuration ([AuthApiClient.config]). */
internal fun AuthApiClient.getConfig(): AppConfig = config

/** The main HTTP client ([AuthApiClient.client]). */
internal fun AuthApiClient.getClient(): HttpClient = client

/** The client's logger ([AuthApiClient.logger]). */
internal fun AuthApiClient.getLogger(): DatadogLogger = logger

/** The analytics dispatcher ([AuthApiClient.tracker]). */
internal fun AuthApiClient.getTracker(): TrackingDispatcher = tracker

/** The JSON codec ([AuthApiClient.jsonCodec]). */
internal fun AuthApiClient.getJsonCodec(): JsonCodec = jsonCodec

/** An error of the backend whose [errorMessage] is the error's detailed message. */
internal fun ErrorResponse(message: String, code: Int?, errorMessage: String?): ErrorResponse =
    ErrorResponse(message = message, code = code, detailedErrorMessage = errorMessage)
