package app.continuation5

import app.api.ErrorResponse
import app.auth.network.AuthApiClient
import app.connectivity2.AppConfig
import app.connectivity2.GzipDecoder
import app.connectivity2.ScheduledWorkHolder
import io.ktor.client.HttpClient

// The client's, the environment holder's and the error's members under the names the subscribed
// groups client gives them.

/** The client without content negotiation ([AuthApiClient.pluginClient]). */
internal val AuthApiClient.secondaryHttpClient: HttpClient get() = pluginClient

/** The decoder that turns an encoded body into text ([AuthApiClient.gzipDecoder]). */
internal val AuthApiClient.responseDecoder: GzipDecoder get() = gzipDecoder

/** The text of an encoded body. */
internal fun GzipDecoder.decode(bytes: ByteArray): String = decompress(bytes)

/**
 * The cloud environment that the notification endpoints are joined to: the backend's base address,
 * a setting that [AppConfig] reads (the same one the HTTP clients' config reads).
 */
internal val ScheduledWorkHolder.environment: AppConfig.Environment get() = AppConfig().environment

/**
 * An error of the backend whose [errorMessage] is the error's detailed message, e.g. the cause of a
 * body that could not be parsed.
 */
internal fun ErrorResponse(message: String, code: Int?, errorMessage: String?): ErrorResponse =
    ErrorResponse(message = message, code = code, detailedErrorMessage = errorMessage)
