package rvc.cleaning.remote

import app.api.ErrorResponse
import app.auth.network.AuthApiClient
import app.auth.network.HttpMethod
import app.connectivity2.GzipDecoder

// The client's and the error's members under the names the robot's cleaning history client
// (AltaRoRemoteSource) gives them.

/** The address of [apiPath] under the base address [profile], for [method] ([AuthApiClient.joinUrl]). */
internal fun AuthApiClient.Companion.joinUrl(method: HttpMethod, apiPath: String, profile: String): String =
    AuthApiClient.joinUrl(method, apiPath, profile)

/** The text of a gzip-encoded body. */
internal fun GzipDecoder.decode(bytes: ByteArray): String = decompress(bytes)

/** An error of the backend whose [errorMessage] is the error's detailed message. */
internal fun ErrorResponse(message: String, code: Int?, errorMessage: String?): ErrorResponse =
    ErrorResponse(message = message, code = code, detailedErrorMessage = errorMessage)

/** Puts [context] (the call that failed) before the error's message. */
internal fun ErrorResponse.addContext(context: String) {
    message = if (message.isEmpty()) context else "$context: $message"
}
