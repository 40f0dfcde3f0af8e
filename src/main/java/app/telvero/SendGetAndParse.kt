package app.telvero

import app.api.ApiResponse
import app.api.ErrorResponse
import app.auth.network.ApiException
import app.auth.network.AuthApiClient
import app.auth.network.HttpMethod
import app.ui10.logError
import io.ktor.client.call.body
import io.ktor.client.request.get
import io.ktor.client.request.headers
import io.ktor.http.HttpStatusCode
import kotlin.coroutines.cancellation.CancellationException

/**
 * GETs [path] under the client's base address with [accessToken] and parses the body as [T], as
 * ApplianceCapabilitiesClient.getRecentlyUsedDishes asks of its client: a 204 is a success without
 * data; a failed call gives its status and the body's error code and message, as fetchCapabilities
 * maps them.
 */
internal suspend inline fun <reified T> AuthApiClient.sendGetAndParse(path: String, accessToken: String): ApiResponse<T> {
    val url = AuthApiClient.joinUrl(HttpMethod.GET, path, baseUrl)
    return try {
        val response = client.get(url) {
            headers { addAuthHeaders(this, accessToken) }
        }
        if (response.status == HttpStatusCode.NoContent) {
            ApiResponse(null, null, true)
        } else {
            ApiResponse(null, response.body<T>(), true)
        }
    } catch (e: ApiException) {
        ApiResponse(ErrorResponse("", e.statusCode, e.errorCode, e.errorMessage, e.errorDetails), null, false)
    } catch (e: CancellationException) {
        throw e
    } catch (e: Exception) {
        logger.logError(e, "GET '$url' FAILED: '${e.message}'")
        ApiResponse(ErrorResponse("", 0), null, false)
    }
}
