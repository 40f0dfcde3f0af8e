package fridge

import app.api.ErrorResponse
import app.auth.network.AuthApiClient
import app.connectivity2.GzipDecoder

// The client's and the error's members under the names the fridge filter repository gives them.

/**
 * An error of the backend with the fields named as the repository names them: [errorCode] and
 * [errorMessage] are the error's detailed code and message.
 */
internal fun ErrorResponse(
    message: String,
    code: Int?,
    errorCode: Int? = null,
    errorMessage: String? = null,
    detail: String? = "",
): ErrorResponse = ErrorResponse(
    message = message,
    code = code,
    detailedErrorCode = errorCode,
    detailedErrorMessage = errorMessage,
    detail = detail,
)

/** The decoder that turns an encoded body into text before it is parsed (the client's [AuthApiClient.gzipDecoder]). */
internal val AuthApiClient.decryptor: GzipDecoder get() = gzipDecoder

/** The text of an encoded body. */
internal fun GzipDecoder.decrypt(bytes: ByteArray): String = decompress(bytes)
