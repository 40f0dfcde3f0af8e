package app.ota

import app.api.ErrorResponse
import app.auth.network.AuthApiClient
import app.connectivity2.DatadogLogger
import app.connectivity2.GzipDecoder
import app.connectivity2.TrackingDispatcher
import app.serialization.JsonCodec
import io.ktor.client.HttpClient

// The client's and the error's members under the names the OTA information fetcher gives them.

/** The base address of the backend, a setting of the client's environment. */
internal fun AuthApiClient.getBaseUrl(): String = baseUrl

/** The client that decodes JSON bodies ([AuthApiClient.client]). */
internal fun AuthApiClient.getClient(): HttpClient = client

/** The client without content negotiation ([AuthApiClient.pluginClient]). */
internal fun AuthApiClient.getPluginClient(): HttpClient = pluginClient

/** The analytics dispatcher the client's events go to ([AuthApiClient.keyConfig]). */
internal fun AuthApiClient.getEventSink(): TrackingDispatcher = keyConfig

/** The Datadog logger of the client ([AuthApiClient.storage]). */
internal fun AuthApiClient.getLogger(): DatadogLogger = storage

/** The decoder that turns an encoded body into text ([AuthApiClient.gzipDecoder]). */
internal fun AuthApiClient.getBodyDecoder(): GzipDecoder = gzipDecoder

/** The text of an encoded body. */
internal fun GzipDecoder.decode(bytes: ByteArray): String = decompress(bytes)

/** The JSON codec of the client ([AuthApiClient.jsonCodec]). */
internal fun AuthApiClient.getJson(): JsonCodec = jsonCodec

/** An error of the backend whose [description] is the error's detailed message. */
internal fun ErrorResponse(message: String, code: Int?, description: String?): ErrorResponse =
    ErrorResponse(message = message, code = code, detailedErrorMessage = description)

/** Replaces the error's message with [message], which says which call failed and why. */
internal fun ErrorResponse.logFailure(message: String) {
    this.message = message
}
