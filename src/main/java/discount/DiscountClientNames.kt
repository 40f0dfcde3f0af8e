package discount

import app.api.ErrorResponse
import app.auth.network.AuthApiClient
import app.connectivity2.GzipDecoder
import app.serialization.JsonCodec
import io.ktor.client.HttpClient
import io.ktor.http.HeadersBuilder
import kotlinx.serialization.DeserializationStrategy

// The client's and the error's members under the names the discount feed repository gives them.

/** The client that decodes JSON bodies ([AuthApiClient.client]). */
internal val AuthApiClient.defaultHttpClient: HttpClient get() = client

/** The client without content negotiation ([AuthApiClient.pluginClient]). */
internal val AuthApiClient.secondaryHttpClient: HttpClient get() = pluginClient

/** Adds the bearer token (when there is one) and the API key to the request's headers. */
internal fun AuthApiClient.appendHeaders(builder: HeadersBuilder, accessToken: String?) =
    addAuthHeaders(builder, accessToken)

/** The decoder that turns an encoded body into text ([AuthApiClient.gzipDecoder]). */
internal val AuthApiClient.payloadDecoder: GzipDecoder get() = gzipDecoder

/** The text of an encoded body. */
internal fun GzipDecoder.decode(bytes: ByteArray): String = decompress(bytes)

/** The JSON codec of the client ([AuthApiClient.jsonCodec]). */
internal val AuthApiClient.jsonParser: JsonCodec get() = jsonCodec

/** Decodes [text] with [deserializer]. */
internal fun <T> JsonCodec.parse(text: String, deserializer: DeserializationStrategy<T>): T =
    decode(text, deserializer)

/**
 * An error of the backend whose [reason] is the error's detailed message, e.g. the cause of a body
 * that could not be parsed.
 */
internal fun ErrorResponse(message: String, code: Int?, reason: String?): ErrorResponse =
    ErrorResponse(message = message, code = code, detailedErrorMessage = reason)

/**
 * Puts [context] in front of the error's message, as "context: message", so the failure says which
 * call it came from.
 */
internal fun ErrorResponse.addContext(context: String) {
    message = "$context: $message"
}
