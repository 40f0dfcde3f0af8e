/*
 * Fetches dwyw parameters for a pair of appliances through an authenticated GET and wraps every
 * outcome in an ApiResponse instead of throwing. fetchDwywParameters builds the URL from the
 * client's base URL and sends the request with auth headers. It logs a 206 status as an analytics
 * event. It then turns a parsed body, an empty or 204 reply, or a failure into a success or error
 * result. CancellationException is rethrown; other exceptions become results.
 */
package dwyw.repo

import app.analytics.AnalyticsEvent
import app.api.ApiResponse
import app.api.ErrorResponse
import core.net.baseUrl
import app.errors.ErrorCodes.statusCode as errorCode
import app.cylato.TDCalculatedParameters
import io.ktor.client.call.body
import io.ktor.client.request.HttpRequestBuilder
import io.ktor.client.request.url
import io.ktor.client.statement.HttpResponse
import io.ktor.client.statement.HttpStatement
import io.ktor.client.statement.bodyAsText
import io.ktor.http.HttpStatusCode
import io.ktor.serialization.JsonConvertException
import kotlin.coroutines.cancellation.CancellationException
import app.auth.network.ApiException
import app.auth.network.AuthApiClient
import app.auth.network.HttpMethod
import app.connectivity2.ProviderType
import app.ui10.logError
import app.ui10.logInfo
import app.ui10.logWarning
import extensions.track
import io.ktor.client.call.NoTransformationFoundException

/**
 * Repository for the dwyw-parameters endpoint.
 */
class DwywParametersRepository(
    val client: AuthApiClient,
) {

    /**
     * The ids and the flag are placed into the query string exactly as given.
     */
    suspend fun fetchDwywParameters(
        wmApplianceId: String,
        tdApplianceId: String,
        isEndOfCycle: Boolean,
        authToken: String,
    ): ApiResponse<TDCalculatedParameters> {
        val urlPath =
            "/care/api/v2/appliances/dwyw-parameters" +
                "?wmApplianceId=$wmApplianceId" +
                "&tdApplianceId=$tdApplianceId" +
                "&isEndOfCycle=$isEndOfCycle"

        val url = AuthApiClient.joinUrl(HttpMethod.GET, urlPath, baseUrl(client))

        // Fixed request options: plain JSON body, default client, no retries.
        val isEncrypted = false
        val useSecondaryClient = false
        // Starting at zero gives a single attempt. Any caught failure decrements this to -1, which
        // ends the loop or triggers the early error return.
        var retriesLeft = 0
        var response: HttpResponse? = null

        while (retriesLeft >= 0) {
            try {
                // With both flags false, this always picks client.httpClient.
                val httpClient =
                    if (!isEncrypted && !useSecondaryClient) client.httpClient else client.secondaryHttpClient
                val request =
                    HttpRequestBuilder().apply {
                        this.url(url)
                        client.addAuthHeaders(headers, authToken)
                        method = app.auth.network.HttpMethod.Get
                    }

                val httpResponse = HttpStatement(request, httpClient).execute()
                response = httpResponse
                // A 206 reply is still treated as success; it is only reported to the tracker.
                if (httpResponse.status == HttpStatusCode.PartialContent) {
                    client.tracker.track(
                        AnalyticsEvent(4, "PartialResponse", mapOf("endpoint" to urlPath)),
                        *arrayOf(ProviderType.DATADOG),
                    )
                }
                client.storage.logInfo("GET '$url' SUCCESS")

                if (isEncrypted) {
                    val decoder = client.decoder
                    val text = decoder.decode(httpResponse.body<ByteArray>())
                    val parsed = client.json.decodeFromString(text, TDCalculatedParameters.serializer())
                    return ApiResponse(error = null, data = parsed, isSuccess = true)
                }

                try {
                    // A 204 returns success with null data before any attempt to parse the body.
                    if (httpResponse.status == HttpStatusCode.NoContent) {
                        return ApiResponse(error = null, data = null, isSuccess = true)
                    }
                    val parsed = httpResponse.body<TDCalculatedParameters>()
                    return ApiResponse(error = null, data = parsed, isSuccess = true)
                } catch (e: JsonConvertException) {
                    // If JSON conversion fails, an empty body still counts as success without
                    // data. Otherwise the result is an error with code 1000 and the cause message
                    // as details.
                    client.storage.logWarning("JsonConvertException: ${e.cause?.message}")
                    // An empty body is treated as a successful response without data.
                    if (httpResponse.bodyAsText().isEmpty()) {
                        return ApiResponse(error = null, data = null, isSuccess = true)
                    }
                    return ApiResponse(
                        error = ErrorResponse("", 1000, details = e.cause?.message ?: ""),
                        data = null,
                        isSuccess = false,
                    )
                } catch (e: CancellationException) {
                    // Rethrown so that cancelling the coroutine is not swallowed by the generic
                    // catch below.
                    throw e
                } catch (e: Exception) {
                    // Any other failure while reading the body reports the HTTP status value as
                    // the error code.
                    return ApiResponse(
                        error = ErrorResponse("", httpResponse.status.value),
                        data = null,
                        isSuccess = false,
                    )
                }
            } catch (e: ApiException) {
                // With one attempt, this drops to -1 and returns an error. The error carries the
                // mapped code plus the exception's status, details and type.
                retriesLeft--
                if (retriesLeft < 0) {
                    return ApiResponse(
                        error = ErrorResponse("", errorCode(e), e.statusCode, e.details, e.errorType),
                        data = null,
                        isSuccess = false,
                    )
                }
            } catch (e: NoTransformationFoundException) {
                // When no body transformation exists, the call is reported as a success with null
                // data, not as an error.
                retriesLeft--
                if (retriesLeft < 0) {
                    return ApiResponse(error = null, data = null, isSuccess = true)
                }
            } catch (e: CancellationException) {
                throw e
            } catch (e: Exception) {
                // Generic failures are logged and leave retriesLeft at -1. The loop then ends and
                // control falls through to the final error below.
                retriesLeft--
                client.storage.logError(
                    e,
                    message = "GET '$url' FAILED: '${e.message}'",
                )
            }
        }

        // All attempts failed: report the status of the last response, if any.
        val status = response?.status
        // If the request threw before a response was stored, status is null, giving an empty
        // description and code 0.
        return ApiResponse(
            error = ErrorResponse(status?.description ?: "", status?.value ?: 0),
            data = null,
            isSuccess = false,
        )
    }
}
