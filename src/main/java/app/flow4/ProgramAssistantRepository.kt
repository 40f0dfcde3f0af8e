/*
 * Sends the chosen program parameters to one appliance's step-by-step program advisor endpoint as
 * a POST and wraps the outcome in an ApiResponse. The request goes through the AuthApiClient's
 * HTTP client, URL builder, auth headers, logger and feature flags. The body is sent as a flat map
 * of strings. Exceptions other than cancellation become ApiResponse values, with an error or with
 * no data.
 */
package app.flow4

import app.api.ApiResponse
import app.api.ErrorResponse
import app.auth.network.ApiException
import app.auth.network.AuthApiClient
import app.auth.network.HttpMethod
import authentication.request.RefreshTokenRequest
import app.auth.token.toLogAttributes
import app.connectivity2.FeatureArea
import app.connectivity2.FeatureFlag
import app.ui10.logError
import app.ui10.logException
import app.ui10.logInfo
import app.model.serializable.SerializableBase as ProgramAssistantStepResponse
import app.selection.SelectedParameters
import io.ktor.client.call.NoTransformationFoundException
import io.ktor.client.call.body
import io.ktor.client.plugins.HttpRequestTimeoutException
import io.ktor.client.request.headers
import io.ktor.client.request.post
import io.ktor.client.request.setBody
import io.ktor.client.statement.bodyAsText
import io.ktor.http.ContentType
import io.ktor.http.HttpStatusCode
import io.ktor.http.contentType
import io.ktor.serialization.JsonConvertException
import kotlin.coroutines.cancellation.CancellationException

/**
 * POSTs the selected program parameters to the dishwasher program advisor and returns the next step.
 */
class ProgramAssistantRepository(
    private val client: AuthApiClient,
) {
    suspend fun postProgramAdvisorStep(
        token: String,
        applianceId: String,
        params: SelectedParameters,
    ): ApiResponse<ProgramAssistantStepResponse> {
        val path = "/care/api/v3/appliances/$applianceId/dw-program-advisor/step-by-step"
        val body = params.toPlainMap()
        val url = AuthApiClient.buildUrl(HttpMethod.POST, path, client.baseUrl)
        // Attempts left after the current one; a single request is made.
        var retries = 0
        // The loop body runs once: retries starts at 0, and each failure branch either returns or
        // drops it to -1, which ends the loop.
        while (retries >= 0) {
            try {
                val response = client.client.post(url) {
                    headers { client.addAuthHeaders(this, token) }
                    contentType(ContentType.Application.Json)
                    setBody(body)
                }
                client.logger.logInfo("POST '$url' SUCCESS")
                try {
                    // A 204 reply has no body to deserialise, so it counts as success without
                    // data.
                    if (response.status != HttpStatusCode.NoContent) {
                        return ApiResponse(null, response.body<ProgramAssistantStepResponse>(), true)
                    }
                    return ApiResponse(null, null, true)
                } catch (e: JsonConvertException) {
                    client.logger.logError("JsonConvertException: ${e.cause?.message}")
                    // An empty body is treated as a successful step without data.
                    return if (response.bodyAsText().isEmpty()) {
                        ApiResponse(null, null, true)
                    } else {
                        // When a non-empty body fails to parse, the fixed code 1000 and the
                        // cause's message are returned.
                        ApiResponse(ErrorResponse("", 1000, message = e.cause?.message ?: ""), null, false)
                    }
                } catch (e: Exception) {
                    // A rethrown NoTransformationFoundException goes to the outer handler, which
                    // returns success with no data. A rethrown CancellationException goes through
                    // the outer Exception handler, which throws it again.
                    if (e is NoTransformationFoundException || e is CancellationException) throw e
                    return ApiResponse(ErrorResponse("", response.status.value), null, false)
                }
            } catch (e: ApiException) {
                // With retries at 0, the pre-decrement gives -1, so the first ApiException returns
                // its HTTP code and error details.
                if (--retries < 0) {
                    return ApiResponse(
                        ErrorResponse("", e.code, e.errorCode, e.errorMessage, e.errorDetails),
                        null,
                        false,
                    )
                }
            } catch (e: NoTransformationFoundException) {
                if (--retries < 0) {
                    return ApiResponse(null, null, true)
                }
            } catch (e: HttpRequestTimeoutException) {
                // Timeouts return at once with status 408, whatever the retry count.
                return ApiResponse(
                    ErrorResponse("Timeout exception", HttpStatusCode.RequestTimeout.value, message = e.message),
                    null,
                    false,
                )
            } catch (e: Exception) {
                // Cancellation must propagate so that the calling coroutine stops instead of
                // receiving an error response.
                if (e is CancellationException) throw e
                // Going from 0 to -1 here ends the loop, so the generic failure ends with the
                // status-0 error below.
                retries--
                client.logger.logException(e, "POST '$url' FAILED: '${e.message}'")
                if (client.featureFlags.isEnabled(FeatureFlag.FLAG_REFRESH_TOKEN_LOGS) &&
                    (body as Any) is RefreshTokenRequest
                ) {
                    client.logger.log(
                        "AppToken - request failed with exception ${e.message}",
                        FeatureArea.ConsumerAccount,
                        (body as Any as RefreshTokenRequest).toLogAttributes("oldRefreshToken"),
                    )
                }
            }
        }
        // Reached only after the generic Exception branch. Status 0 marks a failure with no HTTP
        // status.
        return ApiResponse(ErrorResponse("", 0), null, false)
    }

    /**
     * For example, a parameter whose key name is "temp" and whose inner value is "50" becomes the
     * entry "temp" to "50".
     */
    private fun SelectedParameters.toPlainMap(): Map<String, String> =
        parameters.mapKeys { it.key.name }.mapValues { it.value.value }
}
