/*
 * Sends an authenticated JSON PUT to the apply_settings_metrics endpoint and reduces every outcome
 * to a ProbeResult. The request body is built from hs, ci and bL, ha only feeds the auth headers,
 * and the HTTP response or any exception is folded into an ApiResponse whose success flag alone
 * picks between ProbeResultSuccess and a FailureOutcome. CancellationException is rethrown at both
 * try levels, so coroutine cancellation propagates instead of becoming a failure result.
 */
package app.feed.fetch

import io.ktor.serialization.JsonConvertException as ApiException
import app.api.ApiResponse
import app.api.ErrorResponse
import app.auth.network.AuthApiClient
import app.auth.network.HttpMethod
import app.auth.network.ApiException as ResponseStatusException
import io.ktor.http.ContentType.Application as ContentType
import io.ktor.http.HttpStatusCode as ContentType2
import kotlin.coroutines.cancellation.CancellationException
import kotlinx.serialization.SerializationException
import io.ktor.client.call.body
import io.ktor.client.statement.bodyAsText
import io.ktor.http.contentType
import io.ktor.client.request.headers
import io.ktor.client.request.put
import io.ktor.client.request.setBody
import app.support.FailureOutcome
import app.support.OneError
import app.support.ProbeResult
import app.support.ProbeResultSuccess
import app.ui10.logDebug
import app.ui10.logError
import app.ui10.logToConsole
import io.ktor.utils.io.charsets.Charsets

/**
 * Odosiela PUT '/recipe-optimizer/api/v1/apply_settings_metrics' s metrikami nastavení.
 */
class SettingsMetricsApplier(private val client: AuthApiClient) {
    suspend fun applySettingsMetrics(ha: String, hs: String, ci: String, bL: Float): ProbeResult {
        // The constructor takes bL first, then hs and ci, which is not the order of this method's
        // parameters.
        val request = SettingsMetricsRequest(bL, hs, ci)
        val url = AuthApiClient.joinUrl(HttpMethod.PUT, "/recipe-optimizer/api/v1/apply_settings_metrics", client.config.environment.baseUrl)
        val result: ApiResponse<Any> = try {
            val httpResp = client.client.put(url) {
                headers {
                    client.addAuthHeaders(this, ha)
                }
                contentType(ContentType.Json)
                setBody(request)
            }
            // This is logged as soon as the call returns, before the status or body is inspected.
            logToConsole(client.storage, "PUT '$url' SUCCESS")
            try {
                // A 204 response has no body to convert, so it counts as success without reading
                // one.
                if (httpResp.status == ContentType2.NoContent) {
                    ApiResponse(error = null, data = null, success = true)
                } else {
                    ApiResponse(error = null, data = httpResp.body<Any>(), success = true)
                }
            } catch (e: ApiException) {
                val cause = e.cause
                logDebug(client.storage, "JsonConvertException: ${cause?.message}")
                // An empty body counts as success even when it cannot be converted
                if (httpResp.bodyAsText(Charsets.UTF_8).isEmpty()) {
                    ApiResponse(error = null, data = null, success = true)
                } else {
                    // A non-empty body that cannot be converted becomes a failure with code 1000,
                    // carrying the conversion cause's message.
                    ApiResponse(
                        error = ErrorResponse("", code = 1000, detailedErrorMessage = cause?.message ?: ""),
                        data = null,
                        success = false,
                    )
                }
            } catch (e: CancellationException) {
                // This must come before the generic Exception catch, or cancellation would be
                // swallowed into a failure response.
                throw e
            } catch (e: Exception) {
                // Any other body-reading error keeps the HTTP status code of a response that was
                // already received.
                ApiResponse(error = ErrorResponse("", code = httpResp.status.value), data = null, success = false)
            }
        } catch (e: ResponseStatusException) {
            // The client's ApiException fields (status, errorCode, detailedErrorMessage, errorId)
            // are copied straight into the ErrorResponse.
            ApiResponse(
                error = ErrorResponse("", e.status.value, e.errorCode, e.detailedErrorMessage, e.errorId),
                data = null,
                success = false,
            )

        } catch (e: SerializationException) {
            // A serialization failure outside body reading is counted as a failure, like the other
            // exceptions.
            logError(client.storage, e, "PUT '$url' FAILED: '${e.message}'")
            // Code 0 marks failures where no response status was available.
            ApiResponse(error = ErrorResponse("", code = 0), data = null, success = false)

        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            logError(client.storage, e, "PUT '$url' FAILED: '${e.message}'")
            ApiResponse(error = ErrorResponse("", code = 0), data = null, success = false)
        }

        // The response data and error details go no further than here; callers only see a generic
        // failure message.
        if (result.success) {
            return ProbeResultSuccess
        }
        return FailureOutcome(OneError("Could not Apply Settings Metrics"))
    }
}
