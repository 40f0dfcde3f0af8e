/*
 * Fetches the health-check list from the backend over Ktor and wraps the outcome of each request
 * in an ApiResponse instead of throwing, except that coroutine cancellation is rethrown.
 * fetchHealthChecks reads an access token from the repository and sends an authenticated GET to
 * the client's base URL. It turns HTTP status codes, parse failures and exceptions into success or
 * error responses. makeHead sends an unauthenticated HEAD to any URL and returns the raw response.
 * Both methods use the shared AuthApiClient for its HTTP client, logger and tracker.
 */
package app.connectivity2

import app.analytics.AnalyticsEvent
import app.api.ApiResponse
import app.api.ErrorResponse
import app.auth.network.ApiException
import app.auth.network.AuthApiClient
import app.auth.network.HttpMethod
import app.auth2.AuthRepository
import io.ktor.client.call.body
import io.ktor.client.request.HttpRequestBuilder
import io.ktor.client.request.headers
import io.ktor.client.request.url
import io.ktor.client.statement.HttpResponse
import io.ktor.client.statement.HttpStatement
import io.ktor.client.statement.bodyAsText
import io.ktor.http.HttpStatusCode
import io.ktor.serialization.JsonConvertException
import kotlin.coroutines.cancellation.CancellationException
import kotlinx.serialization.decodeFromString
import network.ext.baseUrl
import network.ext.statusCode
import app.auth.network.HttpMethod as KtorHttpMethod
import app.connectivity2.ProviderType as TrackingTarget
import app.ui10.logError
import app.ui10.logInfo
import app.ui10.logWarning
import extensions.track

/**
 * Keeps no mutable state between calls, and the token is read again on each fetchHealthChecks
 * call.
 */
class HealthCheckFetcher(
    val client: AuthApiClient,
    val tokenProvider: AuthRepository
) {
    suspend fun fetchHealthChecks(): ApiResponse<List<HealthCheck>> {
        val token = tokenProvider.getAccessToken()
        // A blank token returns a failure with no ErrorResponse, and no request is sent.
        if (token.isBlank()) return ApiResponse(null, null, false)

        val endpoint = "/health-check/api/v2/health-checks"
        val url = AuthApiClient.joinUrl(HttpMethod.GET, endpoint, client.baseUrl())

        // Starting at 0 allows only one attempt. The first caught failure drops it to -1, so the
        // ApiException and NoTransformationFoundException handlers return at once, and a generic
        // failure returns from the check at the top of the loop on the next pass.
        var retriesLeft = 0
        val compressed = false
        val usePluginClient = false
        // If execute throws before a response arrives, this stays null, and the exhausted-retries
        // response then has an empty description and status 0.
        var lastResponse: HttpResponse? = null
        while (true) {
            if (retriesLeft < 0) {
                // Retries used up after an unexpected failure: report the last HTTP status seen
                return ApiResponse(
                    error = ErrorResponse(
                        lastResponse?.status?.description ?: "",
                        lastResponse?.status?.value ?: 0
                    ),
                    body = null,
                    success = false
                )
            }
            try {
                // With both flags false, this always selects client.client.
                val httpClient = if (!compressed && !usePluginClient) client.client else client.pluginClient
                val builder = HttpRequestBuilder().apply {
                    url(url)
                    headers { client.addAuthHeaders(this, token) }
                    method = KtorHttpMethod.Get
                }
                val response = HttpStatement(builder, httpClient).execute()
                lastResponse = response
                // A 206 is still decoded as a success; it is only reported as an analytics event
                // tagged with the endpoint.
                if (response.status == HttpStatusCode.PartialContent) {
                    client.tracker.track(
                        AnalyticsEvent(4, "PartialResponse", mapOf("endpoint" to endpoint)),
                        TrackingTarget.DATADOG
                    )
                }
                client.logger.logInfo("GET '$url' SUCCESS")
                if (!compressed) {
                    try {
                        // A 204 returns success with a null body before any deserialization is
                        // tried.
                        if (response.status == HttpStatusCode.NoContent) {
                            return ApiResponse(error = null, body = null, success = true)
                        }
                        val list = response.body<List<HealthCheck>>()
                        return ApiResponse(error = null, body = list, success = true)
                    } catch (e: JsonConvertException) {
                        client.logger.logWarning("JsonConvertException: ${e.cause?.message}")
                        // An empty body that failed to parse counts as a successful empty result
                        if (response.bodyAsText().isEmpty()) {
                            return ApiResponse(error = null, body = null, success = true)
                        }
                        // A non-empty body that cannot be parsed is reported with code 1000 and
                        // the converter's cause message.
                        return ApiResponse(
                            error = ErrorResponse("", 1000, null, e.cause?.message ?: ""),
                            body = null,
                            success = false
                        )
                    } catch (e: CancellationException) {
                        // Cancellation is rethrown so the coroutine stops instead of becoming an
                        // error response. This catch must come before the generic Exception catch,
                        // which would otherwise swallow it.
                        throw e
                    } catch (e: Exception) {
                        // Any other failure while reading the body is reported with the real HTTP
                        // status. Because this inner catch-all handles it, it never reaches the
                        // outer retry handlers.
                        return ApiResponse(
                            error = ErrorResponse("", response.status.value),
                            body = null,
                            success = false
                        )
                    }
                }
                // On the compressed path, the client's handler decompresses the raw bytes and its
                // JSON codec decodes the resulting text.
                val plain = client.handler.decompress(response.body<ByteArray>())
                val obj = client.jsonCodec.decodeFromString<List<HealthCheck>>(plain)
                return ApiResponse(error = null, body = obj, success = true)
            } catch (e: ApiException) {
                retriesLeft -= 1
                if (retriesLeft < 0) {
                    // The error carries the status, code, message and detail taken from the
                    // ApiException.
                    return ApiResponse(
                        error = ErrorResponse("", e.statusCode(), e.code, e.errorMessage, e.detail),
                        body = null,
                        success = false
                    )
                }
            } catch (e: io.ktor.client.call.NoTransformationFoundException) {
                retriesLeft -= 1
                // Running out of retries on NoTransformationFoundException reports success with a null body, the same
                // shape as a 204, so callers cannot tell the two apart.
                if (retriesLeft < 0) return ApiResponse(error = null, body = null, success = true)
            } catch (e: CancellationException) {
                throw e
            } catch (e: Exception) {
                retriesLeft -= 1
                // After logging, the loop repeats, and the check at its top returns the failure
                // once retriesLeft is negative.
                client.logger.logError(e, "GET '${url}' FAILED: '${e.message}'")
            }
        }
    }

    /**
     * Sends a single HEAD request without auth headers and returns the whole HttpResponse as the
     * body; unlike fetchHealthChecks, there is no retry loop.
     */
    suspend fun makeHead(url: String): ApiResponse<HttpResponse> {
        try {
            val httpClient = client.client
            val builder = HttpRequestBuilder().apply {
                url(url)
                method = KtorHttpMethod.Head
            }
            val resp = HttpStatement(builder, httpClient).execute()
            client.logger.logInfo("MAKE HEAD '$url' SUCCESS")
            return ApiResponse(error = null, body = resp, success = true)
        } catch (e: ApiException) {
            return ApiResponse(
                error = ErrorResponse("", e.statusCode(), e.code, e.errorMessage, e.detail),
                body = null,
                success = false
            )
        } catch (e: io.ktor.client.call.NoTransformationFoundException) {
            // NoTransformationFoundException is reported as a success with a null body, matching the handling in
            // fetchHealthChecks.
            return ApiResponse(error = null, body = null, success = true)
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            client.logger.logError(e, "MAKE HEAD '$url' FAILED: '${e.message}'")
            // Unexpected failures are logged and returned with status 0.
            return ApiResponse(error = ErrorResponse("", 0), body = null, success = false)
        }
    }
}
