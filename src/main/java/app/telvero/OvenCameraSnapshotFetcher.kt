/*
 * Downloads the latest camera image record for one oven appliance with an authenticated GET and
 * decodes it into an OvenCameraSnapshotEntity. The request runs inside a retry loop, and every way
 * of leaving that loop produces one ApiResponse. Transport failures, API failures and decoding
 * failures each map to their own ApiResponse shape. Coroutine cancellation is rethrown instead of
 * being wrapped. Only a successful response that carries data returns an entity, and every other
 * outcome ends in failedResult.
 */
package app.telvero

import app.analytics.AnalyticsEvent
import app.api.ApiResponse
import app.api.ErrorResponse
import app.auth.network.ApiException
import app.auth.network.AuthApiClient
import app.auth.network.HttpMethod
import app.connectivity2.ProviderType
import app.oven.entity.OvenCameraSnapshotEntity
import app.result.failedResult
import app.ui10.logAll
import app.ui10.logDebug
import app.ui10.logError
import app.ui10.logToConsole
import io.ktor.client.call.NoTransformationFoundException
import io.ktor.client.call.body
import io.ktor.client.request.get
import io.ktor.client.request.headers
import io.ktor.client.request.url
import io.ktor.client.statement.HttpResponse
import io.ktor.client.statement.bodyAsText
import io.ktor.http.HttpStatusCode
import io.ktor.serialization.JsonConvertException
import kotlin.coroutines.cancellation.CancellationException
import network.ext.baseUrl

/**
 * Wraps an AuthApiClient, which supplies the base URL, the HTTP clients, the auth headers, the
 * storage, the codecs and the analytics key config.
 */
class OvenCameraSnapshotFetcher(private val httpClient: AuthApiClient) {
    /**
     * Returns the decoded entity only when the request succeeds and the response has a body; every
     * other outcome goes to failedResult.
     */
    suspend fun fetchLatestImage(
        bearerToken: String,
        applianceId: String,
    ): OvenCameraSnapshotEntity {
        val path = "/appliance/api/v2/appliances/$applianceId/image/latest"
        // joinUrl combines the appliance path with the client's base URL for a GET request.
        val urlString = AuthApiClient.joinUrl(HttpMethod.GET, path, httpClient.baseUrl())
        // Both flags are false, so the plain client is used and the JSON branch below does the
        // decoding; the gzip branch runs only when isCompressed is true.
        val isCompressed = false
        val usePluginClient = false
        // Starting at zero allows exactly one attempt, because the first failure drives the count
        // to -1 and that ends the loop.
        var retriesLeft = 0
        // Last response received, used to describe the failure once retries are exhausted.
        var lastResponse: HttpResponse? = null
        // Every path out of the loop assigns this value, so it is always set after the while.
        var result: ApiResponse<OvenCameraSnapshotEntity>
        while (true) {
            // Reached only after a generic exception. If no response arrived, lastResponse is null
            // and the error gets an empty description and status 0.
            if (retriesLeft < 0) {
                result =
                    ApiResponse(
                        error =
                            ErrorResponse(
                                lastResponse?.status?.description ?: "",
                                lastResponse?.status?.value ?: 0,
                            ),
                        data = null,
                        success = false,
                    )
                break
            }
            try {
                val client =
                    if (!isCompressed && !usePluginClient) httpClient.client else httpClient.pluginClient
                val response =
                    client.get {
                        url(urlString)
                        // Auth headers are added to each request from the bearer token passed in.
                        headers { httpClient.addAuthHeaders(this, bearerToken) }
                    }
                lastResponse = response
                // A 206 response is still decoded and treated as success below; it is only
                // reported as an analytics event tagged with the endpoint path.
                if (response.status == HttpStatusCode.PartialContent) {
                    // Partial responses are reported to Datadog.
                    logAll(
                        httpClient.keyConfig,
                        AnalyticsEvent(
                            type = 4,
                            eventName = "PartialResponse",
                            metadata = mapOf("endpoint" to path),
                        ),
                        ProviderType.DATADOG,
                    )
                }
                logToConsole(
                    httpClient.storage,
                    "GET \'$urlString\' SUCCESS",
                )

                result =
                    if (isCompressed) {
                        // Compressed payloads are decompressed before being decoded as JSON.
                        val body = response.body<ByteArray>()
                        val decompressedBody = httpClient.gzipDecoder.decompress(body)
                        val data: OvenCameraSnapshotEntity =
                            httpClient.jsonCodec.decode(
                                decompressedBody,
                                OvenCameraSnapshotEntity.serializer(),
                            )
                        ApiResponse(
                            error = null,
                            data = data,
                            success = true,
                        )
                    } else {
                        try {
                            // A 204 carries no body, so decoding is skipped and data stays null;
                            // that later leads to failedResult even though success is true.
                            if (response.status != HttpStatusCode.NoContent) {
                                val data: OvenCameraSnapshotEntity = response.body()
                                ApiResponse(
                                    error = null,
                                    data = data,
                                    success = true,
                                )
                            } else {
                                // 204 no content
                                ApiResponse(
                                    error = null,
                                    data = null,
                                    success = true,
                                )
                            }
                        } catch (e: JsonConvertException) {
                            logDebug(httpClient.storage, "JsonConvertException: ${e.cause?.message}")
                            // A non-empty body that fails to decode becomes a failure with code
                            // 1000 and the cause's message, while an empty body counts as success
                            // without data.
                            if (response.bodyAsText().isNotEmpty()) {
                                ApiResponse(
                                    error = ErrorResponse("", 1000, errorMessage = e.cause?.message ?: ""),
                                    data = null,
                                    success = false,
                                )
                            } else {
                                ApiResponse(
                                    error = null,
                                    data = null,
                                    success = true,
                                )
                            }
                        } catch (e: CancellationException) {
                            // Rethrown so that the catch-all below does not turn cancellation into
                            // an error result.
                            throw e
                        } catch (e: Exception) {
                            // Any other decode failure keeps the HTTP status code; for example, a
                            // 500 with an unexpected body yields an ErrorResponse with status 500.
                            ApiResponse(
                                error = ErrorResponse("", response.status.value),
                                data = null,
                                success = false,
                            )
                        }
                    }
                break
            } catch (e: ApiException) {
                // The decrement happens first, so 0 becomes -1 and the exception's status, code,
                // message and details become the result immediately.
                if (--retriesLeft < 0) {
                    result =
                        ApiResponse(
                            error = ErrorResponse("", e.statusCode, e.errorCode, e.errorMessage, e.errorDetails),
                            data = null,
                            success = false,
                        )
                    break
                }
            } catch (e: NoTransformationFoundException) {
                // Handled like an empty response: success with null data, which still ends in
                // failedResult.
                if (--retriesLeft < 0) {
                    result =
                        ApiResponse(
                            error = null,
                            data = null,
                            success = true,
                        )
                    break
                }
            } catch (e: CancellationException) {
                throw e
            } catch (e: Exception) {
                // The failure is logged, then the loop's top check turns the exhausted count into
                // an error built from the last response.
                retriesLeft--
                logError(
                    httpClient.storage,
                    err = e,
                    msg = "GET \'$urlString\' FAILED: \'${e.message}\'",
                )
            }
        }
        // Both checks are needed because success can be true with null data, as happens for a 204,
        // an empty body or a missing transformation.
        if (result.success && result.data != null) {
            return result.data!!
        }
        // failedResult gets a fixed message, and its result is returned in place of an entity.
        return failedResult("Could not fetch Oven Camera")
    }
}
