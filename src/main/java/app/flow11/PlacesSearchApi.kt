/*
 * Sends one authenticated JSON POST to the Places text search endpoint and turns every outcome
 * into an ApiResponse rather than throwing, except for coroutine cancellation. The request sits in
 * a retry loop whose counter starts at zero, so any branch that decrements it ends the loop after
 * the first failure. Parse problems, HTTP errors, timeouts and transport failures each map to
 * their own error code. A final pass marks a 204 error as success and titles any error.
 */
package app.flow11

import places.repo.entity.PlacesResponse
import places.repo.entity.TextQuery
import io.ktor.client.call.body
import io.ktor.client.plugins.HttpRequestTimeoutException
import io.ktor.client.request.headers
import io.ktor.client.request.post
import io.ktor.client.request.setBody
import io.ktor.client.statement.HttpResponse
import io.ktor.client.statement.bodyAsText
import io.ktor.http.ContentType
import io.ktor.http.HttpStatusCode
import io.ktor.http.contentType
import io.ktor.serialization.JsonConvertException
import app.connectivity2.FeatureFlag
import app.api.ApiResponse
import app.api.ErrorResponse
import app.auth.network.ApiException
import app.auth.network.AuthApiClient
import app.auth.network.HttpMethod
import app.ui10.logError
import app.ui10.logInfo
import app.ui10.logWarning
import io.ktor.client.call.NoTransformationFoundException
import kotlin.coroutines.cancellation.CancellationException

/**
 * Uses the client for its HTTP engine, auth headers, logger and feature flags, and keeps no state
 * of its own between calls.
 */
class PlacesSearchApi(
    private val client: AuthApiClient
) {

    suspend fun searchText(
        regionId: String,
        senderId: String
    ): ApiResponse<PlacesResponse> {
        // Both ids go into one comma-joined query body.
        val places = TextQuery("$regionId,$senderId")

        val path = "/v1/places:searchText"
        val url = AuthApiClient.buildUrl(HttpMethod.POST, path, "https://places.googleapis.com")

        // Remaining retries; a negative count ends the attempts, so zero means a single try
        var retries = 0
        var result: ApiResponse<PlacesResponse>
        while (true) {
            if (retries < 0) {
                // Reached only after the generic-exception branch has taken retries from 0 to -1,
                // so transport failures surface as code 0 with no message.
                result = ApiResponse(error = ErrorResponse("", 0), data = null, success = false)
                break
            }
            try {
                val response: HttpResponse = client.httpClient.post(url) {
                    headers {
                        client.addAuthHeaders(this, null)
                        placesHeaders(this)
                    }
                    contentType(ContentType.Application.Json)
                    setBody(places)
                }
                client.logger.logInfo("POST '$url' SUCCESS")
                result = try {
                    // A 204 has no body to decode, so it becomes a success with null data.
                    if (response.status != HttpStatusCode.NoContent) {
                        ApiResponse(error = null, data = response.body<PlacesResponse>(), success = true)
                    } else {
                        ApiResponse(error = null, data = null, success = true)
                    }
                } catch (e: JsonConvertException) {
                    client.logger.logWarning("JsonConvertException: ${e.cause?.message}")
                    // An empty body is not treated as a failure
                    if (response.bodyAsText().isEmpty()) {
                        ApiResponse(error = null, data = null, success = true)
                    } else {
                        // Code 1000 marks a body that is present but cannot be decoded as
                        // PlacesResponse.
                        ApiResponse(
                            error = ErrorResponse("", 1000, message = e.cause?.message ?: ""),
                            data = null,
                            success = false
                        )
                    }
                } catch (e: CancellationException) {
                    throw e
                } catch (e: Exception) {
                    // Rethrown so the outer handler decides the outcome, and there it becomes an
                    // empty success.
                    if (e is NoTransformationFoundException) throw e
                    // For any other failure while reading the body, the HTTP status value becomes
                    // the error code.
                    ApiResponse(error = ErrorResponse("", response.status.value), data = null, success = false)
                }
                break
            } catch (e: ApiException) {
                // The pre-decrement takes retries from 0 to -1, so the first ApiException already
                // yields the final error, carrying its status, code, message and details.
                if (--retries < 0) {
                    result = ApiResponse(
                        error = ErrorResponse("", e.statusCode, e.errorCode, e.errorMessage, e.errorDetails),
                        data = null,
                        success = false
                    )
                    break
                }
            } catch (e: NoTransformationFoundException) {
                // A NoTransformationFoundException failure that exhausts retries is reported as a success with no data and
                // no error.
                if (--retries < 0) {
                    result = ApiResponse(error = null, data = null, success = true)
                    break
                }
            } catch (e: HttpRequestTimeoutException) {
                // Timeouts are never retried and report 408 with the exception message.
                result = ApiResponse(
                    error = ErrorResponse("Timeout exception", HttpStatusCode.RequestTimeout.value, message = e.message),
                    data = null,
                    success = false
                )
                break
            } catch (e: CancellationException) {
                throw e
            } catch (e: Exception) {
                // Dropping retries to -1 makes the next pass stop with the code 0 error instead of
                // sending again.
                retries--
                client.logger.logError(e, "POST '$url' FAILED: '${e.message}'")
                // Each such failure also turns on the refresh-token logging flag.
                client.featureFlags.enable(FeatureFlag.FLAG_REFRESH_TOKEN_LOGS)
            }
        }

        // A 204 error code counts as success
        val error = result.error
        // The error object is kept, so a caller can see success true alongside a non-null error.
        if (error != null && error.code == 204) {
            result = result.copy(success = true)
        }
        // Runs after the 204 check, so results just marked successful still get a titled error,
        // while a null error is left untouched.
        result.error?.title = "Could not get places"
        return result
    }
}
