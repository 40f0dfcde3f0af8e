/*
 * Sends authenticated requests to the notification service's subscribed-notification-groups
 * endpoint: a GET that lists an appliance's groups and a PATCH that switches one group on or off.
 * Each call builds its URL from the environment provider's current base URL and sends it through
 * the AuthApiClient's HTTP client with its auth headers. Every outcome is turned into an
 * ApiResponse instead of being thrown, except coroutine cancellation. Decoding failures, API
 * exceptions and transport errors each map to their own ErrorResponse, and any failure has its
 * message replaced by a fixed text before it is returned. The PATCH result is then reduced to an
 * ApiResponseEmpty that keeps only the success flag and the error.
 */
package app.continuation5

import app.api.ApiResponse
import app.api.ApiResponseEmpty
import app.api.DoNotCare
import app.api.ErrorResponse
import app.auth.network.ApiException
import app.auth.network.AuthApiClient
import app.connectivity2.ScheduledWorkHolder as EnvironmentProvider
import app.connectivity2.ProviderType
import app.analytics.AnalyticsEvent
import io.ktor.client.call.NoTransformationFoundException
import io.ktor.client.call.body
import io.ktor.client.request.headers
import io.ktor.client.request.request
import io.ktor.client.request.setBody
import io.ktor.client.request.url
import io.ktor.client.statement.HttpResponse
import io.ktor.client.statement.bodyAsText
import io.ktor.http.ContentType
import app.auth.network.HttpMethod
import io.ktor.http.HttpStatusCode
import io.ktor.http.contentType
import io.ktor.serialization.JsonConvertException
import io.ktor.utils.io.charsets.Charsets
import kotlin.coroutines.cancellation.CancellationException
import kotlinx.serialization.builtins.ListSerializer
import app.push.entity.SubscribedNotificationEntity
import app.ui10.logError
import app.ui10.logException
import app.ui10.logInfo
import extensions.track as trackEvent
import appliance.state2.ChangeStateEntity

/**
 * Client for subscribed notification groups.
 */
class SubscribedGroupsClient(
    val client: AuthApiClient,
    val environmentProvider: EnvironmentProvider
) {

    /**
     * Fetches the currently subscribed notification groups of an appliance.
     */
    suspend fun fetchSubscribedGroups(
        token: String,
        applianceId: String,
        language: String?
    ): ApiResponse<List<SubscribedNotificationEntity>> {
        // The run block lets each outcome leave early with return@run, so every path still passes
        // through the shared failure-message step below.
        val result: ApiResponse<List<SubscribedNotificationEntity>> = run {
            val path = "/notification/api/v3/subscribed-notification-groups?applianceId=$applianceId"
            val baseUrl = environmentProvider.environment.baseUrl
            val requestUrl = AuthApiClient.buildUrl(HttpMethod.GET, path, baseUrl)
            val decodeRawBytes = false
            val useSecondaryClient = false
            // The counter starts at 0, so the first ApiException or generic exception takes it to
            // -1 and the loop ends after one attempt; a larger starting value is what would allow
            // further attempts.
            var attemptsLeft = 0
            var lastResponse: HttpResponse? = null
            // Retries while attempts remain; falls back to the last response's status afterwards
            while (attemptsLeft >= 0) {
                try {
                    // Both flags are false here, so the primary httpClient is chosen and the
                    // raw-bytes branch below is not taken.
                    val httpClient = if (!decodeRawBytes && !useSecondaryClient) {
                        client.httpClient
                    } else {
                        client.secondaryHttpClient
                    }
                    val response = httpClient.request {
                        url(requestUrl)
                        headers {
                            client.addAuthHeaders(this, token)
                            // A null language leaves the Accept-Language header out.
                            language?.let { append("Accept-Language", it) }
                        }
                        method = HttpMethod.Get
                    }
                    lastResponse = response
                    // A 206 response is still decoded as a normal success; it only adds an
                    // analytics event that names the endpoint path.
                    if (response.status == HttpStatusCode.PartialContent) {
                        client.tracker.trackEvent(
                            AnalyticsEvent(4, "PartialResponse", mapOf("endpoint" to path)),
                            ProviderType.DATADOG
                        )
                    }
                    client.logger.logInfo("GET '$requestUrl' SUCCESS")
                    if (decodeRawBytes) {
                        val decoder = client.responseDecoder
                        val text = decoder.decode(response.body<ByteArray>())
                        val entities = client.json.decodeFromString(
                            ListSerializer(SubscribedNotificationEntity.serializer()),
                            text
                        )
                        return@run ApiResponse(null, entities, true)
                    }
                    try {
                        // A 204 carries no body, so it yields success with null data instead of an
                        // attempt to decode a list.
                        if (response.status != HttpStatusCode.NoContent) {
                            val entities = response.body<List<SubscribedNotificationEntity>>()
                            return@run ApiResponse(null, entities, true)
                        }
                        return@run ApiResponse(null, null, true)
                    } catch (e: JsonConvertException) {
                        client.logger.logError("JsonConvertException: ${e.cause?.message}")
                        // A conversion error on an empty body is treated as success with no data.
                        // A non-empty body that fails to parse becomes error code 1000 and carries
                        // the parser's cause message.
                        if (response.bodyAsText().isNotEmpty()) {
                            return@run ApiResponse(
                                ErrorResponse("", 1000, errorMessage = e.cause?.message ?: ""),
                                null,
                                false
                            )
                        }
                        return@run ApiResponse(null, null, true)
                    } catch (e: Exception) {
                        // Any other decoding failure reports the response's HTTP status code with
                        // an empty description.
                        return@run ApiResponse(ErrorResponse("", response.status.value), null, false)
                    }
                } catch (e: ApiException) {
                    // The pre-decrement means the check sees the new value, so 0 becomes -1 and
                    // the API's status, code, message and detail are returned.
                    if (--attemptsLeft < 0) {
                        return@run ApiResponse(
                            ErrorResponse("", e.status.value, e.errorCode, e.errorMessage, e.detail),
                            null,
                            false
                        )
                    }
                } catch (e: NoTransformationFoundException) {
                    // When no converter exists for the response, the call reports success with
                    // null data instead of an error.
                    if (--attemptsLeft < 0) {
                        return@run ApiResponse(null, null, true)
                    }
                } catch (e: CancellationException) {
                    // Cancellation has to be caught before the generic Exception handler, which
                    // would otherwise swallow it and report a failure instead of letting the
                    // coroutine stop.
                    throw e
                } catch (e: Exception) {
                    attemptsLeft--
                    client.logger.logException(e, "GET '$requestUrl' FAILED: '${e.message}'")
                }
            }
            // This is reached only after a generic exception uses up the counter. If no response
            // was ever received, the error has an empty description and status 0.
            ApiResponse(
                ErrorResponse(lastResponse?.status?.description ?: "", lastResponse?.status?.value ?: 0),
                null,
                false
            )
        }
        // The caller gets this fixed message on every failure, overwriting any message from the
        // server or the parser; the status and error codes stay.
        if (!result.success) {
            result.error?.message = "get subscribed notification failed"
        }
        return result
    }

    /**
     * Updates the state of a specific notification group (subscribe/unsubscribe).
     *
     * @param groupId      Notification group ID.
     * @param isSubscribed New subscription state.
     */
    suspend fun updateSubscribedGroup(
        token: String,
        groupId: String,
        isSubscribed: Boolean
    ): ApiResponseEmpty {
        val result: ApiResponse<DoNotCare> = run {
            val path = "/notification/api/v3/subscribed-notification-groups/$groupId"
            // The new state is wrapped in ChangeStateEntity and serialized as the JSON request
            // body declared by the content type below.
            val body = ChangeStateEntity(isSubscribed)
            val baseUrl = environmentProvider.environment.baseUrl
            val requestUrl = AuthApiClient.buildUrl(HttpMethod.PATCH, path, baseUrl)
            try {
                val response = client.httpClient.request {
                    url(requestUrl)
                    headers {
                        client.addAuthHeaders(this, token)
                    }
                    contentType(ContentType.Application.Json)
                    setBody(body)
                    method = HttpMethod.Patch
                }
                client.logger.logInfo("PATCH '$requestUrl' SUCCESS")
                try {
                    // Unlike the GET, this call has no attempt loop, so each branch's ApiResponse
                    // becomes the run block's value directly.
                    if (response.status == HttpStatusCode.NoContent) {
                        return@run ApiResponse(null, null, true)
                    }
                    ApiResponse(null, response.body<DoNotCare>(), true)
                } catch (e: JsonConvertException) {
                    client.logger.logError("JsonConvertException: ${e.cause?.message}")
                    // The body is read explicitly as UTF-8, and an empty body after a conversion
                    // error still counts as a successful update.
                    if (response.bodyAsText(Charsets.UTF_8).isEmpty()) {
                        return@run ApiResponse(null, null, true)
                    }
                    ApiResponse(
                        ErrorResponse("", 1000, errorMessage = e.cause?.message ?: ""),
                        null,
                        false
                    )
                } catch (e: Exception) {
                    ApiResponse(ErrorResponse("", response.status.value), null, false)
                }
            } catch (e: ApiException) {
                ApiResponse(
                    ErrorResponse("", e.status.value, e.errorCode, e.errorMessage, e.detail),
                    null,
                    false
                )
            } catch (e: NoTransformationFoundException) {
                // As in the GET, a missing converter is not treated as a failed update.
                ApiResponse(null, null, true)
            } catch (e: CancellationException) {
                throw e
            } catch (e: Exception) {
                client.logger.logException(e, "PATCH '$requestUrl' FAILED: '${e.message}'")
                // A transport failure has no response to take a status from, so status 0 marks it.
                ApiResponse(ErrorResponse("", 0), null, false)
            }
        }
        // The DoNotCare payload is dropped here; only the success flag and the relabelled error
        // reach the caller.
        if (!result.success) {
            val error = result.error
            error?.message = "update Notification Group failed"
            return ApiResponseEmpty(false, error)
        }
        return ApiResponseEmpty(true)
    }
}
