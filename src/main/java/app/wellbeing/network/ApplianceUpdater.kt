/*
 * Sends a device command to one appliance as an authorised JSON PUT and reduces the outcome to a
 * success flag plus an optional error. The call runs inside the client's scope so that its URL
 * builder, HTTP client, logger and auth headers are used directly. Every outcome is first shaped
 * as an ApiResponse and only then collapsed. The error codes show where things went wrong: 1000
 * for a body that could not be converted, the HTTP status when reading the body failed some other
 * way, and 0 for any other request failure.
 */
package app.wellbeing.network

import app.api.ApiResponse
import app.api.ApiResponseEmpty
import app.api.ErrorResponse
import app.auth.network.ApiException
import app.auth.network.AuthApiClient
import app.auth.network.HttpMethod
import io.ktor.client.call.NoTransformationFoundException
import io.ktor.client.call.body
import io.ktor.client.request.headers
import io.ktor.client.request.put
import io.ktor.client.request.setBody
import io.ktor.client.statement.bodyAsText
import io.ktor.http.ContentType
import io.ktor.http.HttpStatusCode
import io.ktor.http.contentType
import io.ktor.serialization.JsonConvertException
import kotlin.coroutines.cancellation.CancellationException
import app.ui10.logError
import app.ui10.logException
import app.ui10.logInfo

class ApplianceUpdater(
    private val client: AuthApiClient,
){
    suspend fun updateAppliance(token : String,applianceId: String, command: RawAttributes?) : ApiResponseEmpty {
        val path = "$SINGLE_APPLIANCE_ENDPOINT/$applianceId"
        // Any parsed body is held only long enough to decide success; the final return keeps
        // nothing but the flag and the error.
        val result: ApiResponse<Any> = with(client){
            val url = AuthApiClient.buildUrl(HttpMethod.PUT, path, config.backend.baseUrl)
            try {
                // For applianceId "abc" the request goes to the endpoint path followed by "/abc".
                val response = httpClient.put(url) {
                    headers { addAuthHeaders(token) }
                    contentType(ContentType.Application.Json)
                    setBody(command)
                }
                logger.logInfo("PUT '$url' SUCCESS")
                // A 204 response has no body to read, so it counts as success without attempting
                // conversion.
                if (response.status == HttpStatusCode.NoContent) {
                    ApiResponse(null, null, true)
                } else {
                    try {
                        ApiResponse(null, response.body<Any>(), true)
                    } catch (exception: JsonConvertException) {
                        logger.logError("JsonConvertException: ${exception.cause?.message}")
                        // An empty body that fails to convert still counts as success
                        if (response.bodyAsText(Charsets.UTF_8).isEmpty()) {
                            ApiResponse(null, null, true)
                        } else {
                            ApiResponse(ErrorResponse("", 1000, message = exception.cause?.message ?: ""), null, false)
                        }
                    } catch (exception: NoTransformationFoundException) {
                        // This rethrow reaches the outer NoTransformationFoundException handler,
                        // which treats the call as a success.
                        throw exception
                    } catch (exception: Exception) {
                        // Cancellation is rethrown so that coroutine cancellation propagates
                        // instead of being turned into an error result.
                        if (exception is CancellationException) throw exception
                        ApiResponse(ErrorResponse("", response.status.value), null, false)
                    }
                }
            } catch (exception: ApiException) {
                // Status, code, message and details are copied from the exception into the error.
                ApiResponse(
                    ErrorResponse("", exception.status.value, exception.errorCode, exception.errorMessage, exception.details),
                    null,
                    false
                )
            } catch (exception: NoTransformationFoundException) {
                ApiResponse(null, null, true)
            } catch (exception: Exception) {
                // The same cancellation rule applies here, because the generic catch would
                // otherwise swallow it.
                if (exception is CancellationException) throw exception
                logger.logException(exception, "PUT '$url' FAILED: '${exception.message}'")
                ApiResponse(ErrorResponse("", 0), null, false)
            }
        }
        return if (!result.success) ApiResponseEmpty(false, result.error) else ApiResponseEmpty(true)
    }
}

private const val SINGLE_APPLIANCE_ENDPOINT = "/appliance/api/v2/appliances"
