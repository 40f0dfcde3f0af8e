/*
 * Fetches the user's feed and deletes single feed items through the authenticated HTTP client.
 * Each call maps its outcome to a response object instead of throwing; only coroutine cancellation
 * is rethrown. Request failures, empty bodies and body-decoding failures each map to a success
 * with a null dto or to an ErrorResponse. The base URL, auth headers, logger, analytics and codecs
 * all come from the shared AuthApiClient, and the repository keeps no state between calls.
 */
package app.feed4

import app.analytics.AnalyticsEvent
import app.api.ApiResponse
import app.api.ApiResponseEmpty
import app.api.DoNotCare
import app.api.ErrorResponse
import app.auth.network.ApiException
import app.auth.network.AuthApiClient
import app.auth.network.HttpMethod
import app.connectivity2.ProviderType
import feed.entity.FeedEntity
import io.ktor.client.call.NoTransformationFoundException
import io.ktor.client.call.body
import io.ktor.client.request.delete
import io.ktor.client.request.get
import io.ktor.client.request.headers
import io.ktor.client.request.setBody
import io.ktor.client.statement.HttpResponse
import io.ktor.client.statement.bodyAsText
import io.ktor.http.ContentType
import io.ktor.http.HttpStatusCode
import io.ktor.http.contentType
import io.ktor.serialization.JsonConvertException
import kotlin.coroutines.cancellation.CancellationException
import kotlinx.serialization.decodeFromString
import logging.logAll
import app.ui10.logDebug
import app.ui10.logError
import app.ui10.logToConsole

class FeedRepository(
    private val client: AuthApiClient
) {
    /**
     * Yields the decoded feed on success, a null dto on 204 or on an empty body that cannot be
     * parsed, and an errorResponse otherwise.
     */
    suspend fun loadFeeds(
        accessToken: String,
        countryCode: String,
        languageCode: String
    ): ApiResponse<FeedEntity?> {
        val endpoint = "/feed/api/v3.1/feeds?countryCode=$countryCode&languageCode=$languageCode"
        val url = AuthApiClient.joinUrl(HttpMethod.GET, endpoint, client.config.environment.baseUrl)
        // The loop runs while attempts >= 0 and every caught failure decrements attempts, so
        // starting from 0 the first failure reaches -1 and ends the loop after one request. A
        // start value of 2 would allow up to three requests, because ApiException sets a response
        // only once attempts falls below zero.
        var attempts = 0
        // Compressed feeds go through the plugin client and are decoded here
        val containsGzip = false
        val containsBrotli = false
        var response: ApiResponse<FeedEntity?>? = null
        // Held outside the loop so the fallback after it can report the last status. It stays null
        // when the request itself threw.
        var httpResponse: HttpResponse? = null
        while (response == null && attempts >= 0) {
            try {
                // With both flags declared false, the plain client.client is used.
                val httpClient = if (containsGzip || containsBrotli) {
                    client.pluginClient
                } else {
                    client.client
                }
                httpResponse = httpClient.get(url) {
                    headers {
                        client.addAuthHeaders(this, accessToken)
                    }
                }
                // A 206 is only reported to Datadog as an analytics event; its body is still
                // decoded as a complete feed.
                if (httpResponse.status == HttpStatusCode.PartialContent) {
                    client.analytics.logAll(
                        AnalyticsEvent(4, "PartialResponse", mapOf("endpoint" to endpoint)),
                        ProviderType.DATADOG
                    )
                }
                client.logger.logToConsole("GET '${url}' SUCCESS")
                response = if (containsGzip) {
                    val decompressed = client.decompressor.decompress(httpResponse.body<ByteArray>())
                        .let { decompressed ->
                            client.jsonCodec.decodeFromString<FeedEntity>(decompressed)
                        }
                    ApiResponse<FeedEntity?>(dto = decompressed)
                } else {
                    try {
                        // 204 carries no body, so decoding is skipped and a null dto is returned.
                        if (httpResponse.status == HttpStatusCode.NoContent) {
                            ApiResponse<FeedEntity?>(dto = null)
                        } else {
                            val feeds = httpResponse.body<FeedEntity>()
                            ApiResponse<FeedEntity?>(dto = feeds)
                        }
                    } catch (e: JsonConvertException) {
                        client.logger.logDebug("JsonConvertException: ${e.cause?.message}")
                        // The raw text decides the case: an empty body counts as no content, and
                        // anything else becomes error code 1000 carrying the converter's cause
                        // message.
                        val errorMsg = httpResponse.bodyAsText()
                        when {
                            errorMsg.isEmpty() -> {
                                ApiResponse<FeedEntity?>(dto = null)
                            }
                            else -> {
                                ApiResponse<FeedEntity?>(
                                    errorResponse = ErrorResponse(
                                        title = "",
                                        code = 1000,
                                        message = e.cause?.message ?: ""
                                    )
                                )
                            }
                        }
                    } catch (e: CancellationException) {
                        // This must come before the catch-all, or cancellation would be turned
                        // into an error response.
                        throw e
                    } catch (e: Exception) {
                        // Any other decoding failure is reported by HTTP status alone, for example
                        // code 500 with an empty title.
                        ApiResponse<FeedEntity?>(
                            errorResponse = ErrorResponse(
                                title = "",
                                code = httpResponse.status.value
                            )
                        )
                    }
                }
            } catch (e: ApiException) {
                attempts--
                if (attempts < 0) {
                    // Copies the client exception's code, details, message and redirect URL so
                    // callers can act on a redirect.
                    response = ApiResponse<FeedEntity?>(
                        errorResponse = ErrorResponse(
                            title = "",
                            code = e.errorCode,
                            details = e.details,
                            message = e.message,
                            redirectLink = e.redirectUrl
                        )
                    )
                }
            } catch (e: NoTransformationFoundException) {
                attempts--
                if (attempts < 0) {
                    // A missing body converter is treated as a successful empty result, not as an
                    // error.
                    response = ApiResponse<FeedEntity?>(dto = null)
                }
            } catch (e: CancellationException) {
                throw e
            } catch (e: Exception) {
                // The response is left null here; the loop still ends because attempts drops below
                // zero, and the fallback below builds the error.
                attempts--
                client.logger.logError(
                    e, "GET '$url' FAILED: '${e.message}'"
                )
            }
        }
        if (response == null) {
            // A network failure before any reply gives title "" and code 0; otherwise the last
            // status's description and numeric value are used.
            response = ApiResponse<FeedEntity?>(
                errorResponse = ErrorResponse(
                    title = httpResponse?.status?.description ?: "",
                    code = httpResponse?.status?.value ?: 0
                )
            )
        }
        if (!response.success) {
            // This overwrites any message on failure, including one taken from ApiException, while
            // the code, details and redirect link are kept.
            response.errorResponse?.message = "Could not get feed items"
        }
        return response
    }

    /**
     * Makes a single attempt with no retry loop and reports only success or failure to the caller.
     */
    suspend fun deleteFeedItem(accessToken: String, feedId: String): ApiResponseEmpty {
        val endpoint = "/feed/api/v1/feed/$feedId"
        val url = AuthApiClient.joinUrl(HttpMethod.DELETE, endpoint, client.config.environment.baseUrl)
        val response: ApiResponse<Any?> = try {
            val httpResponse = client.client.delete(url) {
                headers {
                    client.addAuthHeaders(this, accessToken)
                }
                // The DELETE carries a JSON content type and a DoNotCare body.
                contentType(ContentType.Application.Json)
                setBody<Any>(DoNotCare)
            }
            client.logger.logToConsole("DELETE '${url}' SUCCESS")
            try {
                if (httpResponse.status == HttpStatusCode.NoContent) {
                    ApiResponse(dto = null)
                } else {
                    // The body is decoded loosely as Any because its content is discarded when the
                    // result is collapsed below.
                    val success = httpResponse.body<Any>()
                    ApiResponse(dto = success)
                }
            } catch (e: JsonConvertException) {
                client.logger.logDebug("JsonConvertException: ${e.cause?.message}")
                val errorMsg = httpResponse.bodyAsText()
                if (errorMsg.isEmpty()) {
                    ApiResponse(dto = null)
                } else {
                    ApiResponse(
                        errorResponse =
                            ErrorResponse(
                                title = "",
                                code = 1000,
                                message = e.cause?.message ?: ""
                            )
                    )
                }
            } catch (e: CancellationException) {
                throw e
            } catch (e: Exception) {
                ApiResponse(
                    errorResponse = ErrorResponse(
                        title = "",
                        code = httpResponse.status.value
                    )
                )
            }
        }catch(e: ApiException){
            // Maps the client exception exactly as loadFeeds does.
            ApiResponse(
                errorResponse = ErrorResponse(
                    title = "",
                    code = e.errorCode,
                    details = e.details,
                    message = e.message,
                    redirectLink = e.redirectUrl
                )
            )
        }

        catch (e: NoTransformationFoundException) {
            ApiResponse(dto = null)
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            client.logger.logError(
                e, "DELETE '$url' FAILED: '${e.message}'"
            )
            // The httpResponse is scoped inside the try, so this path cannot report a status and
            // uses code 0.
            ApiResponse(errorResponse = ErrorResponse(title = "", code = 0))
        }
        // Collapses to ApiResponseEmpty, keeping only the success flag and the errorResponse; any
        // dto is dropped.
        return if (!response.success) {
            ApiResponseEmpty(success = false, errorResponse = response.errorResponse)
        } else {
            ApiResponseEmpty(success = true)
        }
    }


}
