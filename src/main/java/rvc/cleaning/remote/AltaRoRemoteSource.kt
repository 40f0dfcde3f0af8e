/*
 * Fetches an appliance's cleaned areas and two kinds of cleaning-session lists over authenticated
 * HTTP GET, and turns every outcome into an ApiResponse instead of throwing. All three methods run
 * the same flow. Each builds a path, joins it to apiClient.baseUrl with AuthApiClient.joinUrl, and
 * sends one request with headers from addAuthHeaders keyed by requestId. It then maps status
 * codes, parse failures and exceptions to success with data, success with null data, or an
 * ErrorResponse. No state is kept between calls, so they can run in any order, and only coroutine
 * cancellation escapes as an exception.
 */
package rvc.cleaning.remote

import app.analytics.AnalyticsEvent
import app.analytics2.sendEvent
import app.api.ApiResponse
import app.api.ErrorResponse
import app.auth.network.AuthApiClient
import app.auth.network.ApiException
import app.auth.network.HttpMethod
import app.altaro.AltaRoGordiasEntity
import app.altaro.AltaRoHolderEntity
import app.altaro.AltaRoMidasEntity
import app.connectivity2.DatadogLogger2 as DatadogLogger
import app.connectivity2.ProviderType
import io.ktor.client.call.NoTransformationFoundException
import io.ktor.client.call.body
import io.ktor.client.request.get
import io.ktor.client.request.headers
import io.ktor.client.statement.HttpResponse
import io.ktor.client.statement.bodyAsText
import io.ktor.http.HttpStatusCode
import io.ktor.serialization.JsonConvertException
import kotlinx.serialization.builtins.ListSerializer
import kotlin.coroutines.cancellation.CancellationException

/**
 * The only state is apiClient, which supplies the HTTP client, base URL, auth headers, analytics
 * sink and logging profile for every request.
 */
class AltaRoRemoteSource(
    private val apiClient: AuthApiClient
) {

    /**
     * Returns one page of at most 50 cleaned areas; until and since are cursor values sent as next
     * and previous, and a null one is simply left out, so passing both gives
     * "...?limit=50&next=A&previous=B".
     */
    suspend fun getCleanedAreas(
            requestId: String,
            applianceId: String,
            until: String?,
            since: String?,
    ): ApiResponse<List<AltaRoHolderEntity>> {

        // Build path
        // Prepare basic path and query parameters
        var path = "/purei/api/v2/appliances/$applianceId/cleaned-areas?limit=50"

        // until and since are mapped to "next" and "previous" respectively
        until?.let { path += "&next=$it" }
        since?.let { path += "&previous=$it" }

        // Request
        val fullUrl = AuthApiClient.joinUrl(
            method = HttpMethod.GET,
            apiPath = path,
            profile = apiClient.baseUrl
        )

        val gzipped = false
        val useSecondaryClient = false
        // Starting at 0 means exactly one attempt: any caught failure drops it to -1, which either
        // returns at once or ends the loop.
        var retriesLeft = 0
        // Stays null when the GET itself throws, which is why the fallback after the loop defaults
        // to "" and 0.
        var lastResponse: HttpResponse? = null

        // Each failed attempt consumes one retry
        val result: ApiResponse<List<AltaRoHolderEntity>> = run {
            while (retriesLeft >= 0) {
                try {
                    val client = if (!gzipped && !useSecondaryClient) apiClient.client else apiClient.secondaryClient
                    val httpResponse = client.get(fullUrl) {
                        headers {
                            // Auth headers are added per request with the caller's requestId
                            // rather than once on the client.
                            apiClient.addAuthHeaders(this, requestId)
                        }
                    }
                    lastResponse = httpResponse

                    // A 206 still counts as success and is parsed normally; it only raises an
                    // analytics event tagged with the relative path, not the full URL.
                    if (httpResponse.status == HttpStatusCode.PartialContent) {
                        apiClient.eventSink.sendEvent(
                            AnalyticsEvent(4, "PartialResponse", mapOf("endpoint" to path)),
                            ProviderType.DATADOG
                        )
                    }

                    // All good
                    DatadogLogger.logInfo(apiClient.profile, "GET '$fullUrl' SUCCESS")

                    if (gzipped) {
                        val decoder = apiClient.gzipDecoder
                        val bytes: ByteArray = httpResponse.body()
                        val text = decoder.decode(bytes)
                        val response = apiClient.json.decodeFromString(
                            ListSerializer(AltaRoHolderEntity.serializer()),
                            text
                        )

                        // Return content
                        return@run ApiResponse(null, response, true)
                    }

                    // Parsing has its own try so body failures become errors tied to this response
                    // instead of reaching the outer catches meant for request failures.
                    try {
                        // A 204 response has no body to parse
                        if (httpResponse.status != HttpStatusCode.NoContent) {
                            val response: List<AltaRoHolderEntity> = httpResponse.body()

                            // Return content
                            return@run ApiResponse(null, response, true)
                        }
                        // A 204 gives success with null data, so callers must handle null data
                        // even when success is true.
                        return@run ApiResponse(null, null, true)
                    } catch (ex: JsonConvertException) {
                        DatadogLogger.logWarning(apiClient.profile, "JsonConvertException: ${ex.cause?.message}")
                        val text = httpResponse.bodyAsText()
                        // An empty body that fails conversion is treated like a 204: success with
                        // null data.
                        if (text.isEmpty()) {
                            return@run ApiResponse(null, null, true)
                        }
                        // A non-empty body that cannot be converted is reported with code 1000 and
                        // the cause's message, or "" when there is no cause.
                        val apiResponse = ErrorResponse("", 1000, errorMessage = ex.cause?.message ?: "")
                        return@run ApiResponse(apiResponse, null, false)
                    } catch (ex: Exception) {
                        // Any other body failure keeps the response's own status, e.g. 200 for a
                        // successful response whose body could not be read.
                        val apiResponse = ErrorResponse("", httpResponse.status.value)
                        return@run ApiResponse(apiResponse, null, false)
                    }

                } catch (ex: ApiException) {
                    retriesLeft--
                    if (retriesLeft < 0) {
                        // The server's status, error code, message and detail are copied from the
                        // exception into the error once retriesLeft is below 0.
                        val apiResponse = ErrorResponse("", ex.statusCode, ex.errorCode, ex.errorMessage, ex.errorDetail)
                        return@run ApiResponse(apiResponse, null, false)
                    }
                } catch (ex: NoTransformationFoundException) {
                    retriesLeft--
                    if (retriesLeft < 0) {
                        // This failure is reported as success with null data, not as an error.
                        return@run ApiResponse(null, null, true)
                    }
                } catch (ex: CancellationException) {
                    // CancellationException is an Exception, so this catch must come before the
                    // generic one; otherwise cancelling the caller's coroutine would be logged and
                    // returned as an error.
                    throw ex
                } catch (ex: Exception) {
                    // Nothing is returned here; after logging, the loop condition fails at -1 and
                    // control reaches the fallback below.
                    retriesLeft--
                    DatadogLogger.logError(apiClient.profile,
                        ex,
                        "GET '$fullUrl' FAILED: '${ex.message}'"
                    )
                }
            }
            // Used when the loop ends without returning: if a GET completed, its status is used,
            // e.g. "Internal Server Error" and 500, otherwise "" and 0.
            val apiResponse = ErrorResponse(
                lastResponse?.status?.description ?: "",
                lastResponse?.status?.value ?: 0
            )
            ApiResponse(apiResponse, null, false)
        }

        // Every failing path above sets an error, so the context is attached whenever success is
        // false.
        if (!result.success) {
            result.error?.addContext("getCleanedAreas failed")
        }
        return result
    }

    /**
     * Fetches the whole session list from the gordiasrvc path in a single request with no paging
     * parameters; otherwise the flow matches getCleanedAreas step for step.
     */
    suspend fun getCleaningSessionsGordias(
        requestId: String,
        applianceId: String
    ): ApiResponse<List<AltaRoGordiasEntity>> {
        // Build path
        val path = "/gordiasrvc/api/v2/appliances/$applianceId/sessions"

        // Request
        val fullUrl = AuthApiClient.joinUrl(
            method = HttpMethod.GET,
            apiPath = path,
            profile = apiClient.baseUrl
        )

        val gzipped = false
        val useSecondaryClient = false
        var retriesLeft = 0
        var lastResponse: HttpResponse? = null

        // Each failed attempt consumes one retry
        val result: ApiResponse<List<AltaRoGordiasEntity>> = run {
            while (retriesLeft >= 0) {
                try {
                    val client = if (!gzipped && !useSecondaryClient) apiClient.client else apiClient.secondaryClient
                    val httpResponse = client.get(fullUrl) {
                        headers {
                            apiClient.addAuthHeaders(this, requestId)
                        }
                    }
                    // Recorded before any body parsing, so a later failure in this attempt still
                    // lets the fallback report this response's status.
                    lastResponse = httpResponse

                    if (httpResponse.status == HttpStatusCode.PartialContent) {
                        apiClient.eventSink.sendEvent(
                            AnalyticsEvent(4, "PartialResponse", mapOf("endpoint" to path)),
                            ProviderType.DATADOG
                        )
                    }

                    // All good
                    DatadogLogger.logInfo(apiClient.profile, "GET '$fullUrl' SUCCESS")

                    if (gzipped) {
                        val decoder = apiClient.gzipDecoder
                        val bytes: ByteArray = httpResponse.body()
                        val text = decoder.decode(bytes)
                        val response = apiClient.json.decodeFromString(
                            ListSerializer(AltaRoGordiasEntity.serializer()),
                            text
                        )

                        // Return content
                        return@run ApiResponse(null, response, true)
                    }

                    try {
                        // A 204 response has no body to parse
                        if (httpResponse.status != HttpStatusCode.NoContent) {
                            // The declared list type picks the deserializer, so each element must
                            // decode as AltaRoGordiasEntity or the JsonConvertException branch
                            // runs.
                            val response: List<AltaRoGordiasEntity> = httpResponse.body()

                            // Return content
                            return@run ApiResponse(null, response, true)
                        }
                        return@run ApiResponse(null, null, true)
                    } catch (ex: JsonConvertException) {
                        // Only the cause's message is logged; the body text is read afterwards and
                        // goes no further than the empty check.
                        DatadogLogger.logWarning(apiClient.profile, "JsonConvertException: ${ex.cause?.message}")
                        val text = httpResponse.bodyAsText()
                        if (text.isEmpty()) {
                            return@run ApiResponse(null, null, true)
                        }
                        val apiResponse = ErrorResponse("", 1000, errorMessage = ex.cause?.message ?: "")
                        return@run ApiResponse(apiResponse, null, false)
                    } catch (ex: Exception) {
                        val apiResponse = ErrorResponse("", httpResponse.status.value)
                        return@run ApiResponse(apiResponse, null, false)
                    }

                } catch (ex: ApiException) {
                    retriesLeft--
                    if (retriesLeft < 0) {
                        // Unlike the generic catch below, this path is not logged before
                        // returning.
                        val apiResponse = ErrorResponse("", ex.statusCode, ex.errorCode, ex.errorMessage, ex.errorDetail)
                        return@run ApiResponse(apiResponse, null, false)
                    }
                } catch (ex: NoTransformationFoundException) {
                    retriesLeft--
                    if (retriesLeft < 0) {
                        return@run ApiResponse(null, null, true)
                    }
                } catch (ex: CancellationException) {
                    throw ex
                } catch (ex: Exception) {
                    retriesLeft--
                    DatadogLogger.logError(apiClient.profile,
                        ex,
                        "GET '$fullUrl' FAILED: '${ex.message}'"
                    )
                }
            }
            val apiResponse = ErrorResponse(
                lastResponse?.status?.description ?: "",
                lastResponse?.status?.value ?: 0
            )
            ApiResponse(apiResponse, null, false)
        }

        if (!result.success) {
            // The method name in the context lets errors from the three calls be told apart once
            // they reach a caller.
            result.error?.addContext("getCleaningSessionsGordias failed")
        }
        return result
    }

    /**
     * Fetches the session list from the clean-hygenic path, decoding each element as
     * AltaRoMidasEntity; paging, retries and error mapping are the same as in
     * getCleaningSessionsGordias.
     */
    suspend fun getCleaningSessionsMidas(
        requestId: String,
        applianceId: String
    ): ApiResponse<List<AltaRoMidasEntity>> {
        // Build path
        val path = "/clean-hygenic/api/v2/appliances/$applianceId/sessions"

        // Request
        val fullUrl = AuthApiClient.joinUrl(
            method = HttpMethod.GET,
            apiPath = path,
            profile = apiClient.baseUrl
        )

        val gzipped = false
        val useSecondaryClient = false
        var retriesLeft = 0
        var lastResponse: HttpResponse? = null

        // Each failed attempt consumes one retry
        val result: ApiResponse<List<AltaRoMidasEntity>> = run {
            while (retriesLeft >= 0) {
                try {
                    val client = if (!gzipped && !useSecondaryClient) apiClient.client else apiClient.secondaryClient
                    val httpResponse = client.get(fullUrl) {
                        headers {
                            apiClient.addAuthHeaders(this, requestId)
                        }
                    }
                    lastResponse = httpResponse

                    // The analytics event is sent before the success log and before parsing, so a
                    // 206 is counted even if its body then fails to decode.
                    if (httpResponse.status == HttpStatusCode.PartialContent) {
                        apiClient.eventSink.sendEvent(
                            AnalyticsEvent(4, "PartialResponse", mapOf("endpoint" to path)),
                            ProviderType.DATADOG
                        )
                    }

                    // All good
                    DatadogLogger.logInfo(apiClient.profile, "GET '$fullUrl' SUCCESS")

                    if (gzipped) {
                        val decoder = apiClient.gzipDecoder
                        val bytes: ByteArray = httpResponse.body()
                        val text = decoder.decode(bytes)
                        val response = apiClient.json.decodeFromString(
                            ListSerializer(AltaRoMidasEntity.serializer()),
                            text
                        )

                        // Return content
                        return@run ApiResponse(null, response, true)
                    }

                    try {
                        // A 204 response has no body to parse
                        if (httpResponse.status != HttpStatusCode.NoContent) {
                            val response: List<AltaRoMidasEntity> = httpResponse.body()

                            // Return content
                            return@run ApiResponse(null, response, true)
                        }
                        // Reached only for 204; every other status, including error statuses that
                        // return without throwing, goes through body deserialization above.
                        return@run ApiResponse(null, null, true)
                    } catch (ex: JsonConvertException) {
                        DatadogLogger.logWarning(apiClient.profile, "JsonConvertException: ${ex.cause?.message}")
                        val text = httpResponse.bodyAsText()
                        if (text.isEmpty()) {
                            return@run ApiResponse(null, null, true)
                        }
                        val apiResponse = ErrorResponse("", 1000, errorMessage = ex.cause?.message ?: "")
                        return@run ApiResponse(apiResponse, null, false)
                    } catch (ex: Exception) {
                        val apiResponse = ErrorResponse("", httpResponse.status.value)
                        return@run ApiResponse(apiResponse, null, false)
                    }

                } catch (ex: ApiException) {
                    retriesLeft--
                    if (retriesLeft < 0) {
                        val apiResponse = ErrorResponse("", ex.statusCode, ex.errorCode, ex.errorMessage, ex.errorDetail)
                        return@run ApiResponse(apiResponse, null, false)
                    }
                } catch (ex: NoTransformationFoundException) {
                    retriesLeft--
                    if (retriesLeft < 0) {
                        // Because retriesLeft starts at 0, this branch always returns on the first
                        // failure.
                        return@run ApiResponse(null, null, true)
                    }
                } catch (ex: CancellationException) {
                    throw ex
                } catch (ex: Exception) {
                    retriesLeft--
                    DatadogLogger.logError(apiClient.profile,
                        ex,
                        "GET '$fullUrl' FAILED: '${ex.message}'"
                    )
                }
            }
            val apiResponse = ErrorResponse(
                lastResponse?.status?.description ?: "",
                lastResponse?.status?.value ?: 0
            )
            // success is false here with null data, so the addContext step below always runs for
            // this path.
            ApiResponse(apiResponse, null, false)
        }

        if (!result.success) {
            // addContext runs on the error object already in result, so this note is added to the
            // same ErrorResponse the caller receives.
            result.error?.addContext("getCleaningSessionsMidas failed")
        }
        return result
    }

}
