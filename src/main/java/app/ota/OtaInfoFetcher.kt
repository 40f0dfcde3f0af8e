/*
 * Fetches an appliance's OTA information over authenticated HTTP GET and wraps the outcome in an
 * ApiResponse. The single method builds the URL, sends the request with session auth headers and
 * decodes the body into ApplianceOtaInfo. Empty or 204 bodies count as success without data.
 * Exceptions are mapped to error responses, and any failure is logged before returning.
 */
package app.ota

import app.api.ApiResponse
import app.api.ErrorResponse
import app.auth.network.ApiException
import app.auth.network.AuthApiClient
import app.auth.network.HttpMethod
import app.connectivity2.ProviderType
import app.ui10.logAll
import app.ui10.logError
import app.ui10.logInfo
import app.ui10.logWarning
import app.analytics.AnalyticsEvent
import io.ktor.client.call.body
import io.ktor.client.request.get
import io.ktor.client.request.headers
import io.ktor.client.statement.HttpResponse
import io.ktor.client.statement.bodyAsText
import io.ktor.http.HttpStatusCode
import io.ktor.serialization.JsonConvertException
import kotlin.coroutines.cancellation.CancellationException
import io.ktor.client.call.NoTransformationFoundException
import ota.ApplianceOtaInfo

class OtaInfoFetcher(val httpClient: AuthApiClient) {

    suspend fun fetchOtaInfo(
        sessionId: String,
        applianceId: String,
        currentVersion: String?
    ): ApiResponse<ApplianceOtaInfo> {
        // When currentVersion is "2.0" and applianceId is "a1", this gives
        // "/ota/api/v2/appliances/a1?currentVersion=2.0". A null or empty version leaves the query
        // off.
        val path = "/ota/api/v2/appliances/$applianceId" +
            if (currentVersion.isNullOrEmpty()) "" else "?currentVersion=$currentVersion"
        val url = AuthApiClient.joinUrl(HttpMethod.GET, path, httpClient.getBaseUrl())
        // Both flags are fixed, so the typed body is read with the default client
        val readRawBody = false
        val usePluginClient = false
        // Starting at 0 means the first decrement in any catch makes it -1. Each failure path
        // therefore ends the loop after one attempt.
        var retryCount = 0
        var lastResponse: HttpResponse? = null
        var lastResult: ApiResponse<ApplianceOtaInfo>? = null

        while (true) {
            // This is reached only through the generic Exception catch, which decrements without
            // breaking.
            if (retryCount < 0) {
                // Retries used up: report the status of the last response, if any
                val status = lastResponse?.status
                // If the GET itself threw, lastResponse is still null, so this becomes an error
                // with an empty description and code 0.
                lastResult = ApiResponse(data = null, errorResponse = ErrorResponse(status?.description ?: "", status?.value ?: 0), success = false)
                break
            }
            try {
                // With both flags false, this always picks getClient().
                val client = if (!readRawBody && !usePluginClient) httpClient.getClient() else httpClient.getPluginClient()
                val response = client.get(url) {
                    headers {
                        httpClient.addAuthHeaders(this, sessionId)
                    }
                }
                lastResponse = response

                // A 206 response is reported as an analytics event, but its body is still parsed
                // like a full response.
                if (response.status == HttpStatusCode.PartialContent) {
                    val eventSink = httpClient.getEventSink()
                    val props = mapOf("endpoint" to path)
                    logAll(eventSink, AnalyticsEvent(4, "PartialResponse", props), ProviderType.DATADOG)
                }
                httpClient.getLogger().logInfo("GET '$url' SUCCESS")

                if (!readRawBody) {
                    lastResult = try {
                        // A 204 response yields success with null data and never attempts to
                        // parse.
                        if (response.status != HttpStatusCode.NoContent) {
                            ApiResponse(data = response.body<ApplianceOtaInfo>(), errorResponse = null, success = true)
                        } else {
                            ApiResponse(data = null, errorResponse = null, success = true)
                        }
                    } catch (e: JsonConvertException) {
                        httpClient.getLogger().logWarning("JsonConvertException: ${e.cause?.message}")
                        // An empty body that fails to parse still counts as success without data
                        if (response.bodyAsText().isEmpty()) {
                            ApiResponse(data = null, errorResponse = null, success = true)
                        } else {
                            ApiResponse(data = null, errorResponse = ErrorResponse(message = "", code = 1000, description = e.cause?.message ?: ""), success = false)
                        }
                    } catch (e: CancellationException) {
                        throw e
                    } catch (e: Exception) {
                        // Any other body-reading failure is reported with the HTTP status code.
                        ApiResponse(data = null, errorResponse = ErrorResponse("", response.status.value), success = false)
                    }
                    // Breaking here means the byte-decoding path below runs only when readRawBody
                    // is true.
                    break
                }

                val bodyDecoder = httpClient.getBodyDecoder()
                val bytes = response.body<ByteArray>()
                val text = bodyDecoder.decode(bytes)
                val otaInfo = httpClient.getJson().decode(text, ApplianceOtaInfo.serializer())
                lastResult = ApiResponse(data = otaInfo, errorResponse = null, success = true)
                break
            } catch (e: ApiException) {
                // The counter goes from 0 to -1, so the first ApiException ends the loop. Its
                // status, codes, message and details are carried into the error.
                if (--retryCount < 0) {
                    lastResult = ApiResponse(data = null, errorResponse = ErrorResponse("", e.statusCode, e.errorCode, e.errorMessage, e.errorDetails), success = false)
                    break
                }
            } catch (e: NoTransformationFoundException) {
                // A body that has no matching transformation is treated as success without data.
                if (--retryCount < 0) {
                    lastResult = ApiResponse(data = null, errorResponse = null, success = true)
                    break
                }
            } catch (e: CancellationException) {
                throw e
            } catch (e: Exception) {
                // The loop then restarts at the retry check, which builds the error from the last
                // response.
                retryCount--
                httpClient.getLogger().logError(e, "GET '$url' FAILED: '${e.message}'")
            }
        }

        // Every break sets lastResult first, so the non-null assertion holds.
        val result = lastResult!!
        // Only failures are logged here; successful results return without a log entry.
        if (!result.success) {
            result.errorResponse?.logFailure("Retrieval of appliance OTA information failed: ${result.errorResponse?.message}")
        }
        return result
    }
}
