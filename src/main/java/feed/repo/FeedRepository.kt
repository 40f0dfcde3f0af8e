/*
 * Fetches three resources from the authenticated API (the feed, a layout diff keyed by a CRC32
 * hash, and the full layout set) and wraps every outcome in an ApiResponse instead of throwing.
 * Each method builds a query path and joins it to the client's base URL. It sends a GET with auth
 * headers from AuthApiClient, then maps the response or exception to a success flag, a payload or
 * an ErrorResponse. The three methods share one request-loop shape, whose attempt count comes from
 * the companion constant, and differ only in path, payload type and failure summary. Coroutine
 * cancellation is rethrown wherever it is caught.
 */
package feed.repo

import app.api.ApiResponse
import app.api.ErrorResponse
import app.auth.network.ApiException
import app.auth.network.AuthApiClient
import app.auth.network.HttpMethod
import app.connectivity2.ProviderType
import app.ui10.logDebug
import app.ui10.logError
import app.ui10.logWarning
import extensions.trackEvent
import feed.entity2.FeedDiffEntity
import feed.entity2.FeedLayoutRootEntity
import feed.entity2.FeedResponseEntity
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
import network.client.ApiClientUtils
import tracking.TrackingEvent
import io.ktor.client.call.NoTransformationFoundException

/**
 * Keeps no mutable fields. Each request reads its HTTP client, logger, tracker and auth headers
 * from the injected AuthApiClient, and all per-call state lives in local variables.
 */
class FeedRepository(private val client: AuthApiClient) {

    /**
     * GET /feed/api/v4/feeds.
     */
    suspend fun getFeed(token: String, countryCode: String, languageCode: String): ApiResponse<FeedResponseEntity?> {
        // The query string is built by plain interpolation of the arguments, then joinUrl combines
        // it with the client's base URL for a GET.
        val path = "/feed/api/v4/feeds?countryCode=$countryCode&languageCode=$languageCode"
        val fullUrl = AuthApiClient.joinUrl(HttpMethod.GET, path, ApiClientUtils.baseUrl(client))
        // attemptsLeft counts extra tries. With MAX_RETRIES = 0 the loop runs once, and its first
        // failure decrements the count to -1, which ends the loop; a value of 2 would allow three
        // attempts.
        var attemptsLeft = MAX_RETRIES
        val decompress = false
        val useAlternateClient = false
        // Declared outside the loop so the fallback error after it can report the status of the
        // last response received, if any.
        var lastResponse: HttpResponse? = null

        // The labelled run block lets each exit inside the loop hand its ApiResponse straight to
        // result, so the summary step below applies to all of them.
        val result = run request@{
            while (attemptsLeft >= 0) {
                try {
                    val httpClient = if (!decompress && !useAlternateClient) {
                        client.httpClient
                    } else {
                        client.alternateHttpClient
                    }
                    val builder = HttpRequestBuilder()
                    builder.url(fullUrl)
                    builder.headers { client.addAuthHeaders(this, token) }
                    builder.method = app.auth.network.HttpMethod.Get
                    val response = HttpStatement(builder, httpClient).execute()
                    // Stored before any parsing, so a later failure in this attempt still leaves
                    // its status for the fallback error.
                    lastResponse = response
                    // A 206 is still handled as a success below. It only adds a tracking event,
                    // tagged with the endpoint path and sent to the DATADOG provider.
                    if (response.status == HttpStatusCode.PartialContent) {
                        client.tracker.trackEvent(
                            TrackingEvent(4, "PartialResponse", mapOf("endpoint" to path)),
                            ProviderType.DATADOG,
                        )
                    }
                    // Logged once the request completes with any status. Only 206 and 204 are
                    // checked explicitly, so every other code, errors included, goes on to body
                    // deserialization.
                    client.logger.logDebug("GET '$fullUrl' SUCCESS")
                    if (decompress) {
                        val decoder = client.gzipDecoder
                        val text = decoder.decode(response.body<ByteArray>())
                        val entity = client.jsonParser.parse(text, FeedResponseEntity.serializer())
                        return@request ApiResponse(null, entity, true)
                    }
                    try {
                        // A 204 has no body to decode, so it returns success with a null payload
                        // before body() is tried.
                        if (response.status == HttpStatusCode.NoContent) {
                            return@request ApiResponse(null, null, true)
                        }
                        // An exception from body() is handled by this inner try's catches first.
                        // It therefore becomes an ApiResponse at once and is never retried by the
                        // outer loop.
                        return@request ApiResponse(null, response.body<FeedResponseEntity>(), true)
                    } catch (e: JsonConvertException) {
                        client.logger.logWarning("JsonConvertException: ${e.cause?.message}")
                        // Et tomt svar tæller som vellykket uden payload
                        if (response.bodyAsText().isEmpty()) {
                            return@request ApiResponse(null, null, true)
                        }
                        // A non-empty body that fails to parse yields the fixed code 1000 instead
                        // of the HTTP status, with the cause's message or an empty string.
                        return@request ApiResponse(
                            ErrorResponse("", 1000, message = e.cause?.message ?: ""),
                            null,
                            false,
                        )
                    } catch (e: CancellationException) {
                        // Caught ahead of the generic Exception handler so that cancelling the
                        // calling coroutine propagates instead of turning into an error response.
                        throw e
                    } catch (e: Exception) {
                        // Any other body failure reports only the HTTP status value, such as 500,
                        // with an empty first field.
                        return@request ApiResponse(ErrorResponse("", response.status.value), null, false)
                    }
                } catch (e: ApiException) {
                    // An ApiException escaping this attempt spends a try. Once the tries are
                    // exhausted, its status (via ApiClientUtils.statusCode), code, message and
                    // details are copied into the ErrorResponse; otherwise the loop repeats.
                    attemptsLeft -= 1
                    if (attemptsLeft < 0) {
                        return@request ApiResponse(
                            ErrorResponse("", ApiClientUtils.statusCode(e), e.code, e.errorMessage, e.details),
                            null,
                            false,
                        )
                    }
                } catch (e: NoTransformationFoundException) {
                    // An exhausted NoTransformationFoundException counts as success with a null
                    // payload. Because the inner try already catches every Exception thrown by
                    // body(), this handler sees one only when it arises outside that try.
                    attemptsLeft -= 1
                    if (attemptsLeft < 0) {
                        return@request ApiResponse(null, null, true)
                    }
                } catch (e: CancellationException) {
                    throw e
                } catch (e: Exception) {
                    // This path neither returns nor rethrows. It logs, spends an attempt and lets
                    // the loop either retry or end at the fallback below.
                    attemptsLeft -= 1
                    client.logger.logError(e, "GET '$fullUrl' FAILED: '${e.message}'")
                }
            }
            // Reached only after the generic Exception path uses up the attempts. If execute()
            // throws a non-ApiException, lastResponse stays null and the error is description ""
            // with status 0; a failure after the response was stored reports that response's
            // status.
            ApiResponse(
                ErrorResponse(lastResponse?.status?.description ?: "", lastResponse?.status?.value ?: 0),
                null,
                false,
            )
        }
        // Every failure returned above carries an ErrorResponse, so the summary is always set on
        // failures, and the ?. only satisfies the nullable type.
        if (!result.success) {
            result.error?.summary = "Could not get feed items"
        }
        return result
    }

    /**
     * GET /feed/api/v1/feed/layouts/diff.
     * HTTP 204 betyder ingen diff; payload forbliver null.
     */
    suspend fun getFeedDiff(
        token: String,
        countryCode: String,
        languageCode: String,
        crc32Hash: String,
    ): ApiResponse<FeedDiffEntity?> {
        // Same flow as getFeed, with the caller's crc32Hash sent as the lowercase crc32hash query
        // parameter.
        val path = "/feed/api/v1/feed/layouts/diff?countryCode=$countryCode&languageCode=$languageCode&crc32hash=$crc32Hash"
        val fullUrl = AuthApiClient.joinUrl(HttpMethod.GET, path, ApiClientUtils.baseUrl(client))
        var attemptsLeft = MAX_RETRIES
        val decompress = false
        val useAlternateClient = false
        var lastResponse: HttpResponse? = null

        val result = run request@{
            while (attemptsLeft >= 0) {
                try {
                    val httpClient = if (!decompress && !useAlternateClient) {
                        client.httpClient
                    } else {
                        client.alternateHttpClient
                    }
                    val builder = HttpRequestBuilder()
                    builder.url(fullUrl)
                    builder.headers { client.addAuthHeaders(this, token) }
                    builder.method = app.auth.network.HttpMethod.Get
                    val response = HttpStatement(builder, httpClient).execute()
                    lastResponse = response
                    if (response.status == HttpStatusCode.PartialContent) {
                        client.tracker.trackEvent(
                            TrackingEvent(4, "PartialResponse", mapOf("endpoint" to path)),
                            ProviderType.DATADOG,
                        )
                    }
                    client.logger.logDebug("GET '$fullUrl' SUCCESS")
                    if (decompress) {
                        val decoder = client.gzipDecoder
                        val text = decoder.decode(response.body<ByteArray>())
                        val entity = client.jsonParser.parse(text, FeedDiffEntity.serializer())
                        return@request ApiResponse(null, entity, true)
                    }
                    try {
                        // Callers must check success before reading a null payload. The 204,
                        // empty-body and NoTransformationFoundException paths all return success
                        // with null.
                        if (response.status == HttpStatusCode.NoContent) {
                            return@request ApiResponse(null, null, true)
                        }
                        return@request ApiResponse(null, response.body<FeedDiffEntity>(), true)
                    } catch (e: JsonConvertException) {
                        client.logger.logWarning("JsonConvertException: ${e.cause?.message}")
                        // Et tomt svar tæller som vellykket uden payload
                        if (response.bodyAsText().isEmpty()) {
                            return@request ApiResponse(null, null, true)
                        }
                        return@request ApiResponse(
                            ErrorResponse("", 1000, message = e.cause?.message ?: ""),
                            null,
                            false,
                        )
                    } catch (e: CancellationException) {
                        throw e
                    } catch (e: Exception) {
                        return@request ApiResponse(ErrorResponse("", response.status.value), null, false)
                    }
                } catch (e: ApiException) {
                    attemptsLeft -= 1
                    if (attemptsLeft < 0) {
                        return@request ApiResponse(
                            ErrorResponse("", ApiClientUtils.statusCode(e), e.code, e.errorMessage, e.details),
                            null,
                            false,
                        )
                    }
                } catch (e: NoTransformationFoundException) {
                    attemptsLeft -= 1
                    if (attemptsLeft < 0) {
                        return@request ApiResponse(null, null, true)
                    }
                } catch (e: CancellationException) {
                    throw e
                } catch (e: Exception) {
                    attemptsLeft -= 1
                    client.logger.logError(e, "GET '$fullUrl' FAILED: '${e.message}'")
                }
            }
            ApiResponse(
                ErrorResponse(lastResponse?.status?.description ?: "", lastResponse?.status?.value ?: 0),
                null,
                false,
            )
        }
        // Only failures get this diff-specific summary. A success, including a 204 without
        // payload, keeps a null error.
        if (!result.success) {
            result.error?.summary = "Could not get feed diff"
        }
        return result
    }

    /**
     * GET /feed/api/v1/feed/layouts.
     */
    suspend fun getFeedLayouts(
        token: String,
        countryCode: String,
        languageCode: String,
    ): ApiResponse<FeedLayoutRootEntity?> {
        // Fetches the full layout set for a country and language without any hash, using the same
        // request and error mapping as the other two methods.
        val path = "/feed/api/v1/feed/layouts?countryCode=$countryCode&languageCode=$languageCode"
        val fullUrl = AuthApiClient.joinUrl(HttpMethod.GET, path, ApiClientUtils.baseUrl(client))
        var attemptsLeft = MAX_RETRIES
        val decompress = false
        val useAlternateClient = false
        var lastResponse: HttpResponse? = null

        val result = run request@{
            while (attemptsLeft >= 0) {
                try {
                    val httpClient = if (!decompress && !useAlternateClient) {
                        client.httpClient
                    } else {
                        client.alternateHttpClient
                    }
                    val builder = HttpRequestBuilder()
                    builder.url(fullUrl)
                    builder.headers { client.addAuthHeaders(this, token) }
                    builder.method = app.auth.network.HttpMethod.Get
                    val response = HttpStatement(builder, httpClient).execute()
                    lastResponse = response
                    if (response.status == HttpStatusCode.PartialContent) {
                        client.tracker.trackEvent(
                            TrackingEvent(4, "PartialResponse", mapOf("endpoint" to path)),
                            ProviderType.DATADOG,
                        )
                    }
                    client.logger.logDebug("GET '$fullUrl' SUCCESS")
                    if (decompress) {
                        val decoder = client.gzipDecoder
                        val text = decoder.decode(response.body<ByteArray>())
                        val entity = client.jsonParser.parse(text, FeedLayoutRootEntity.serializer())
                        return@request ApiResponse(null, entity, true)
                    }
                    try {
                        if (response.status == HttpStatusCode.NoContent) {
                            return@request ApiResponse(null, null, true)
                        }
                        // A JSON mismatch with FeedLayoutRootEntity lands in the
                        // JsonConvertException branch below and gets code 1000, as at the other
                        // endpoints.
                        return@request ApiResponse(null, response.body<FeedLayoutRootEntity>(), true)
                    } catch (e: JsonConvertException) {
                        client.logger.logWarning("JsonConvertException: ${e.cause?.message}")
                        // Et tomt svar tæller som vellykket uden payload
                        if (response.bodyAsText().isEmpty()) {
                            return@request ApiResponse(null, null, true)
                        }
                        return@request ApiResponse(
                            ErrorResponse("", 1000, message = e.cause?.message ?: ""),
                            null,
                            false,
                        )
                    } catch (e: CancellationException) {
                        throw e
                    } catch (e: Exception) {
                        return@request ApiResponse(ErrorResponse("", response.status.value), null, false)
                    }
                } catch (e: ApiException) {
                    attemptsLeft -= 1
                    if (attemptsLeft < 0) {
                        return@request ApiResponse(
                            ErrorResponse("", ApiClientUtils.statusCode(e), e.code, e.errorMessage, e.details),
                            null,
                            false,
                        )
                    }
                } catch (e: NoTransformationFoundException) {
                    attemptsLeft -= 1
                    if (attemptsLeft < 0) {
                        return@request ApiResponse(null, null, true)
                    }
                } catch (e: CancellationException) {
                    throw e
                } catch (e: Exception) {
                    attemptsLeft -= 1
                    client.logger.logError(e, "GET '$fullUrl' FAILED: '${e.message}'")
                }
            }
            ApiResponse(
                ErrorResponse(lastResponse?.status?.description ?: "", lastResponse?.status?.value ?: 0),
                null,
                false,
            )
        }
        if (!result.success) {
            result.error?.summary = "Could not get feed layout"
        }
        return result
    }

    /**
     * Supplies the initial attemptsLeft for all three methods.
     */
    private companion object {
        /**
         * Zero means a single attempt. Raising it repeats only the ApiException,
         * NoTransformationFoundException and generic-exception paths, never a response that was
         * already parsed or mapped.
         */
        private const val MAX_RETRIES = 0
    }
}
