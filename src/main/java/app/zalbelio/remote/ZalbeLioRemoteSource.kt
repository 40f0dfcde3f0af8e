/*
 * Fetches cleaning-session maps and persistent interactive maps for an appliance through
 * authenticated GET requests, returning each as an ApiResponse. The three public methods build an
 * endpoint path from their ids and pass it to the private get. That method picks the raw or
 * regular HTTP client by the gzip flag, adds auth headers for the token, and turns the status,
 * body or thrown exception into a success flag, data or an ErrorResponse. On failure each public
 * method labels the error with its own source name, and the Midas variant also wraps the decoded
 * crumb list into its entity.
 */
package app.zalbelio.remote

import app.analytics.AnalyticsEvent
import app.api.ApiResponse
import app.api.ErrorResponse
import app.melrarix.AltaRoMapEntity
import app.melrarix.AltaRoMapMidasEntity
import app.connectivity2.ProviderType
import app.ui10.logError
import app.ui10.logException
import app.ui10.logInfo
import extensions.track
import io.ktor.client.call.body
import io.ktor.client.request.get
import io.ktor.client.request.headers
import io.ktor.client.statement.HttpResponse
import io.ktor.client.statement.bodyAsText
import io.ktor.http.HttpStatusCode
import io.ktor.serialization.JsonConvertException
import kotlin.coroutines.cancellation.CancellationException
import kotlinx.serialization.serializer
import app.model3.MapCrumbMidasEntity
import app.auth.network.ApiException
import app.auth.network.AuthApiClient
import network.RequestMethod
import network.ext.baseUrl
import network.util.httpCode
import app.persistentmap.PersistentMapEntity
import io.ktor.client.call.NoTransformationFoundException

internal class ZalbeLioRemoteSource(private val client: AuthApiClient) {

    suspend fun getAltaRoMap(
        token: String, applianceId: String, sessionId: Long,
    ): ApiResponse<AltaRoMapEntity> {
        // The rawgzip map format is requested, so gzip is true and the body is decompressed before
        // decoding.
        val response = get<AltaRoMapEntity>(
            "/purei/api/v2/appliances/$applianceId/cleaning-sessions/$sessionId/maps?mapFormat=rawgzip",
            token,
            gzip = true,
        )
        if (!response.success) {
            response.errorResponse?.setSource("getAltaRoMap failed")
        }
        return response
    }

    suspend fun getAltaRoMapMidas(
        token: String, applianceId: String, sessionUuid: String,
    ): ApiResponse<AltaRoMapMidasEntity> {
        // This endpoint returns plain JSON, so the regular client decodes the list of crumbs
        // directly.
        val response = get<List<MapCrumbMidasEntity>>(
            "/clean-hygenic/api/v2/appliances/$applianceId/sessions/$sessionUuid/map",
            token,
            gzip = false,
        )
        if (!response.success) {
            response.errorResponse?.setSource("getAltaRoMapMidas failed")
        }
        // The entity is always non-null: on failure or a 204, data is null and an empty list is
        // wrapped, so callers must test success rather than data.
        return ApiResponse(
            response.errorResponse,
            AltaRoMapMidasEntity(response.data ?: emptyList()),
            response.success,
        )
    }

    suspend fun getPersistentMap(
        token: String, applianceId: String, sequenceId: String, sequenceNo: Int,
    ): ApiResponse<PersistentMapEntity> {
        // This call follows the same rawgzip path as getAltaRoMap, with sequenceId and sequenceNo
        // placed in the path.
        val response = get<PersistentMapEntity>(
            "/purei/api/v2/appliances/$applianceId/interactive-maps/$sequenceId/sequences/$sequenceNo/maps?mapFormat=rawgzip",
            token,
            gzip = true,
        )
        if (!response.success) {
            response.errorResponse?.setSource("getPersistentMap failed")
        }
        return response
    }

    // gzip: the body is read as raw bytes, decompressed and decoded with the client's codec
    private suspend inline fun <reified T> get(path: String, token: String, gzip: Boolean): ApiResponse<T> {
        val url = AuthApiClient.joinUrl(RequestMethod.GET, path, client.baseUrl())
        // This is held outside the try so the fallback return can still report the status of a
        // response that arrived before a later step threw.
        var lastResponse: HttpResponse? = null
        // single attempt, no retries
        repeat(1) {
            try {
                val httpClient = if (gzip) client.rawHttpClient else client.httpClient
                val response = httpClient.get(url) {
                    headers { client.addAuthHeaders(this, token) }
                }
                lastResponse = response
                // A 206 is only reported to analytics and is then processed like any other
                // success.
                if (response.status == HttpStatusCode.PartialContent) {
                    client.trackingDispatcher.track(
                        AnalyticsEvent(4, "PartialResponse", mapOf("endpoint" to path)),
                        ProviderType.DATADOG,
                    )
                }
                client.logger.logInfo("GET '$url' SUCCESS")
                if (gzip) {
                    val decoder = client.gzipDecoder
                    val bytes = response.body<ByteArray>()
                    // A 204 or a zero-length body gives success with null data instead of
                    // decompressing nothing.
                    if (response.status == HttpStatusCode.NoContent || bytes.isEmpty()) {
                        return ApiResponse<T>(null, null, true)
                    }
                    // If decompression or decoding throws, the outer catch for Exception logs it
                    // and the fallback return reports the response's own status, for example code
                    // 200 with success false.
                    val json = decoder.decompress(bytes)
                    return ApiResponse<T>(null, client.jsonCodec.decode(json, serializer<T>()), true)
                }
                return try {
                    if (response.status != HttpStatusCode.NoContent) {
                        ApiResponse<T>(null, response.body<T>(), true)
                    } else {
                        ApiResponse<T>(null, null, true)
                    }
                } catch (e: JsonConvertException) {
                    // Only the cause's message is logged, and it is reused below as the detailed
                    // message.
                    client.logger.logError("JsonConvertException: ${e.cause?.message}")
                    // an empty body counts as success
                    if (response.bodyAsText().isEmpty()) {
                        ApiResponse<T>(null, null, true)
                    } else {
                        // Code 1000 marks a non-empty body that could not be converted to T.
                        ApiResponse<T>(
                            ErrorResponse("", code = 1000, detailedErrorMessage = e.cause?.message ?: ""),
                            null,
                            false,
                        )
                    }
                } catch (e: CancellationException) {
                    // Cancellation is rethrown so that the broader Exception catch below does not
                    // turn a cancelled coroutine into an error response.
                    throw e
                } catch (e: Exception) {
                    // Any other failure while reading the body keeps the real HTTP status, so a
                    // 200 with an unreadable body is reported as code 200 with success false.
                    ApiResponse<T>(ErrorResponse("", code = response.status.value), null, false)
                }
            } catch (e: ApiException) {
                // The ApiException fields are copied into the ErrorResponse, with its HTTP code as
                // the main code.
                return ApiResponse<T>(
                    ErrorResponse(
                        "",
                        code = e.httpCode(),
                        detailedErrorCode = e.code,
                        detailedErrorMessage = e.errorMessage,
                        oneAccountError = e.details,
                    ),
                    null,
                    false,
                )
            } catch (e: NoTransformationFoundException) {
                // A NoTransformationFoundException thrown anywhere in the attempt is reported as success with no data, the
                // same shape a 204 produces.
                return ApiResponse<T>(null, null, true)
            } catch (e: CancellationException) {
                // This catch comes before the one for Exception because CancellationException is
                // itself an Exception and would otherwise be logged and swallowed.
                throw e
            } catch (e: Exception) {
                // Nothing is returned here, so control leaves the repeat and reaches the fallback
                // below.
                client.logger.logException(e, "GET '$url' FAILED: '${e.message}'")
            }
        }
        // Reached only when the attempt threw an exception other than ApiException or NoTransformationFoundException, so no
        // ApiResponse was built; lastResponse is null if the request itself failed, giving an
        // empty description and code 0.
        return ApiResponse<T>(
            ErrorResponse(
                lastResponse?.status?.description ?: "",
                code = lastResponse?.status?.value ?: 0,
            ),
            null,
            false,
        )
    }
}
