package feed.repo

import app.api.ErrorResponse
import app.auth.network.AuthApiClient
import app.connectivity2.GzipDecoder
import io.ktor.client.HttpClient
import kotlinx.serialization.DeserializationStrategy
import kotlinx.serialization.json.Json

/*
 * What the feed V2 client (FeedRepository) reads of the app's API client, under the names it
 * gives them: the client for compressed answers, the gzip decoder's decode, the JSON parser of a
 * decoded answer, and the summary of a failed call's error (its message).
 */

/** The client for compressed answers: the API client's plugin client. */
internal val AuthApiClient.alternateHttpClient: HttpClient get() = pluginClient

/** The text of the gzip-compressed [bytes]. */
internal fun GzipDecoder.decode(bytes: ByteArray): String = decompress(bytes)

/** Parses a decoded answer. */
internal val AuthApiClient.jsonParser: FeedJsonParser get() = FeedJsonParser

internal object FeedJsonParser {
    private val json = Json { ignoreUnknownKeys = true }

    fun <T> parse(text: String, deserializer: DeserializationStrategy<T>): T = json.decodeFromString(deserializer, text)
}

/** A failed call's summary: the error's message. */
internal var ErrorResponse.summary: String
    get() = message
    set(value) { message = value }

/** An error with its [code], the [error] text that says which failure it is, and the [message] of its cause. */
internal fun ErrorResponse(error: String, code: Int?, message: String?): ErrorResponse =
    ErrorResponse(message = message ?: "", code = code, error = error)
