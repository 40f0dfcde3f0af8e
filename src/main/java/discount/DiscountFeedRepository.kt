/*
 * Fetches the discount feed for one market and locale with an authenticated GET request and wraps
 * the outcome in an ApiResponse. Each pass of the loop picks an HTTP client, sends the request
 * with auth headers and reports a partial-content status to analytics. It then decodes the body,
 * turning empty or unreadable bodies and thrown exceptions into success or error results.
 * retriesLeft counts down on exceptions, and CancellationException is rethrown in both catch
 * layers so coroutine cancellation still propagates. A failed result gets a context label before
 * it is returned.
 */
package discount

import app.analytics.AnalyticsEvent
import app.api.ApiResponse
import app.api.ErrorResponse
import app.auth.network.ApiException
import app.auth.network.AuthApiClient
import app.auth.network.HttpMethod
import app.connectivity2.ProviderType
import app.belnoria.entity.DiscountEntity
import app.ui10.logDebug
import app.ui10.logError
import app.ui10.logError as logFailure
import extensions.track
import network.ext.baseUrl
import network.ext.statusCode
import io.ktor.client.call.body
import io.ktor.client.request.get
import io.ktor.client.request.headers
import io.ktor.client.statement.HttpResponse
import io.ktor.client.statement.bodyAsText
import io.ktor.http.HttpStatusCode
import io.ktor.serialization.JsonConvertException
import kotlin.coroutines.cancellation.CancellationException

class DiscountFeedRepository(val client: AuthApiClient) {

    suspend fun fetchDiscountFeed(
        token: String,
        market: String,
        locale: String,
    ): ApiResponse<DiscountEntity> {
        val path = "/discount/api/v1/discounts/feed/$market/$locale"
        val url = AuthApiClient.buildUrl(HttpMethod.GET, path, client.baseUrl())
        // Request options: the body is read as JSON through the default client, with no retries.
        val readAsBytes = false
        val useSecondaryClient = false
        // Starting at 0, the first exception takes the count to -1, so only one request is sent.
        // ApiException and NoTransformationFoundException end the loop at once, while any other
        // exception leaves -1, and the next pass builds the error from lastResponse.
        var retriesLeft = 0
        var lastResponse: HttpResponse? = null
        var result: ApiResponse<DiscountEntity>
        while (true) {
            // Reached only after a generic exception. With no response received, the description
            // falls back to an empty string and the status to 0.
            if (retriesLeft < 0) {
                result = ApiResponse(
                    ErrorResponse(
                        lastResponse?.status?.description ?: "",
                        lastResponse?.status?.value ?: 0,
                    ),
                    null,
                    false,
                )
                break
            }
            try {
                // With both flags false, the default client is always chosen.
                val httpClient = if (!readAsBytes && !useSecondaryClient) {
                    client.defaultHttpClient
                } else {
                    client.secondaryHttpClient
                }
                val response = httpClient.get(url) {
                    headers { client.appendHeaders(this, token) }
                }
                lastResponse = response
                // A 206 response still takes the normal success path below and is only reported to
                // analytics.
                if (response.status == HttpStatusCode.PartialContent) {
                    client.tracker.track(
                        AnalyticsEvent(4, "PartialResponse", mapOf("endpoint" to path)),
                        ProviderType.DATADOG,
                    )
                }
                client.logger.logDebug("GET '$url' SUCCESS")
                // Skipped while readAsBytes is false. The byte path decodes the raw payload to
                // text before parsing it as JSON.
                if (readAsBytes) {
                    val text = client.payloadDecoder.decode(response.body<ByteArray>())
                    val entity = client.jsonParser.parse(text, DiscountEntity.serializer())
                    result = ApiResponse(null, entity, true)
                    break
                }
                try {
                    // A 204 response gives a success with no entity, so an empty body is never
                    // decoded.
                    if (response.status != HttpStatusCode.NoContent) {
                        result = ApiResponse(null, response.body<DiscountEntity>(), true)
                        break
                    }
                    result = ApiResponse(null, null, true)
                    break
                } catch (e: JsonConvertException) {
                    client.logger.logError("JsonConvertException: ${e.cause?.message}")
                    // An empty body is treated as a successful response without content.
                    result = if (response.bodyAsText().isEmpty()) {
                        ApiResponse(null, null, true)
                    } else {
                        // Code 1000 marks a body that is present but could not be converted, with
                        // the cause message as the reason.
                        ApiResponse(
                            ErrorResponse("", 1000, reason = e.cause?.message ?: ""),
                            null,
                            false,
                        )
                    }
                    break
                } catch (e: CancellationException) {
                    throw e
                } catch (e: Exception) {
                    // Any other failure while reading the body is reported with the HTTP status
                    // code.
                    result = ApiResponse(ErrorResponse("", response.status.value), null, false)
                    break
                }
            } catch (e: ApiException) {
                if (--retriesLeft < 0) {
                    result = ApiResponse(
                        ErrorResponse("", e.statusCode(), e.code, e.reason, e.details),
                        null,
                        false,
                    )
                    break
                }
            } catch (e: io.ktor.client.call.NoTransformationFoundException) {
                // When no body transformation exists and no retries are left, the call counts as a
                // success without content.
                if (--retriesLeft < 0) {
                    result = ApiResponse(null, null, true)
                    break
                }
            } catch (e: CancellationException) {
                throw e
            } catch (e: Exception) {
                retriesLeft--
                client.logger.logFailure(e, "GET '$url' FAILED: '${e.message}'")
            }
        }
        // addContext runs only for failures that carry an error object.
        if (!result.isSuccess) {
            result.error?.addContext("getDiscount failed")
        }
        return result
    }

}
