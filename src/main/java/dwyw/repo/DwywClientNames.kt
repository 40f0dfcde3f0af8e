package dwyw.repo

import app.api.ErrorResponse
import app.auth.network.ApiException
import app.auth.network.AuthApiClient
import app.connectivity2.GzipDecoder
import io.ktor.client.HttpClient
import kotlinx.serialization.DeserializationStrategy
import kotlinx.serialization.json.Json

// The client's, the exception's and the error's members under the names the dwyw parameters
// repository gives them.

/** The client without content negotiation ([AuthApiClient.pluginClient]). */
internal val AuthApiClient.secondaryHttpClient: HttpClient get() = pluginClient

/** The decoder that turns an encoded body into text ([AuthApiClient.gzipDecoder]). */
internal val AuthApiClient.decoder: GzipDecoder get() = gzipDecoder

/** The text of an encoded body. */
internal fun GzipDecoder.decode(bytes: ByteArray): String = decompress(bytes)

/** Decodes [string] with [deserializer], the text first. */
internal fun <T> Json.decodeFromString(string: String, deserializer: DeserializationStrategy<T>): T =
    decodeFromString(deserializer, string)

/** The error id of the body, e.g. "cas_1404" ([ApiException.getErrorId]). */
internal val ApiException.errorType: String? get() = errorId

/**
 * An error of the backend whose [details] are the error's detailed message, e.g. the cause of a body
 * that could not be parsed.
 */
internal fun ErrorResponse(message: String, code: Int?, details: String?): ErrorResponse =
    ErrorResponse(message = message, code = code, detailedErrorMessage = details)
