package app.zalbelio.remote

import app.api.ErrorResponse
import app.auth.network.AuthApiClient
import io.ktor.client.HttpClient

/** Names which request failed (ErrorResponse.requestDescription), as ZalbeLioRemoteSource marks its failures. */
internal fun ErrorResponse.setSource(source: String) {
    requestDescription = source
}

/**
 * The client that reads a reply's raw bytes (the gzipped maps): the client's own HTTP client,
 * whose byte-array bodies pass through its content negotiation untouched.
 */
internal val AuthApiClient.rawHttpClient: HttpClient
    get() = httpClient
