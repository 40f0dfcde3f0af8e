package app.auth.network

import app.api.ApiResponse
import app.api.ErrorResponse
import io.ktor.client.request.get
import io.ktor.client.request.headers
import io.ktor.client.statement.bodyAsText
import kotlin.coroutines.cancellation.CancellationException

/**
 * GET of [endpoint] (the path after the client's configured base address) with the user's
 * [accessToken], the answer's text decoded by [decode]: the one read of the appliance service, the
 * capabilities client and the care advisor client. A failure answers as [apiResponseOf] says.
 */
suspend fun <T> AuthApiClient.getWithToken(endpoint: String, accessToken: String, decode: (String) -> T): ApiResponse<T> {
    val url = AuthApiClient.joinUrl(HttpMethod.GET, endpoint, baseUrl)
    return apiResponseOf {
        val response = httpClient.get(url) { headers { addHeaders(this, accessToken) } }
        ApiResponse(null, decode(response.bodyAsText()), true)
    }
}

/**
 * The answer of the cloud call [block]. A failed call answers success = false with the backend's error
 * (status code and error code) where the client raised one, else its message and code 0; a cancellation
 * is passed on.
 */
suspend fun <T> apiResponseOf(block: suspend () -> ApiResponse<T>): ApiResponse<T> = try {
    block()
} catch (e: CancellationException) {
    throw e
} catch (e: ApiException) {
    ApiResponse(ErrorResponse(e.errorMessage ?: "", e.statusCode, e.errorCode), null, false)
} catch (e: Exception) {
    ApiResponse(ErrorResponse(e.message ?: "", 0), null, false)
}
