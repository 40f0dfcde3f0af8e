/*
 * Wraps four interactive-map endpoints of an appliance: delete, update by PUT, list, and fetch
 * one. Each method builds the request URL through apiClient.joinUrl with the configured
 * environment's domain, sends an authenticated request, and turns every outcome into an
 * ApiResponse or ApiResponseEmpty instead of throwing. Only CancellationException escapes, so
 * coroutine cancellation still works. The two GET methods run their request inside a retry loop
 * counted by retriesLeft. They also replace the error message of any failed result with the
 * method's name.
 */
package interactivemap.repo

import app.analytics.AnalyticsEvent as TrackingEvent
import app.api.ApiResponse
import app.api.ApiResponseEmpty
import app.api.EmptyRequestBody
import app.api.ErrorResponse
import app.auth.network.ApiException
import app.auth.network.AuthApiClient
import app.auth.network.HttpMethod
import app.connectivity2.ProviderType
import app.interactivemap.InteractiveMapEntity
import app.ui10.logDebug
import app.ui10.logError
import app.ui10.logToConsole
import extensions.track
import io.ktor.client.call.NoTransformationFoundException
import io.ktor.client.call.body
import io.ktor.client.request.delete
import io.ktor.client.request.get
import io.ktor.client.request.headers
import io.ktor.client.request.put
import io.ktor.client.request.setBody
import io.ktor.client.statement.HttpResponse
import io.ktor.client.statement.bodyAsText
import io.ktor.http.ContentType
import io.ktor.http.HttpStatusCode
import io.ktor.http.contentType
import io.ktor.serialization.JsonConvertException
import kotlin.coroutines.cancellation.CancellationException
import kotlinx.serialization.builtins.ListSerializer

/**
 * Holds no state besides apiClient, so its methods may be called in any order and concurrently.
 */
class InteractiveMapRepository(private val apiClient: AuthApiClient) {

    /**
     * Shared path prefix for all four endpoints; applianceId is interpolated as given, with no
     * encoding.
     */
    private fun appliancePath(applianceId: String): String {
        return "/purei/api/v2/appliances/$applianceId"
    }

    suspend fun deleteInteractiveMap(sessionId:String, applianceId: String, interactiveMapId: String): ApiResponseEmpty {
        val afterDomain = "${appliancePath(applianceId)}/interactive-maps/$interactiveMapId"
        // The resulting string is used both for the request and for the log messages below.
        val finalRequestUrl = apiClient.joinUrl(HttpMethod.DELETE, afterDomain, apiClient.getConfig().environment.getDomain())

        val response: ApiResponse<Any> = try {
            val call = apiClient.getClient().delete(finalRequestUrl) {
                headers { apiClient.authHeaders(this, sessionId) }
                contentType(ContentType.Application.Json)
                // A JSON content type is sent with EmptyRequestBody even though DELETE carries no
                // payload.
                setBody<Any>(EmptyRequestBody)
            }

            // Logged as SUCCESS as soon as the call returns, before the status or body is
            // examined.
            apiClient.getLogger().logToConsole("DELETE '$finalRequestUrl' SUCCESS")
            try {
                if (call.status == HttpStatusCode.NoContent) ApiResponse(null, null, true)
                else ApiResponse(null, call.body<Any>(), true)
            } catch (e: JsonConvertException) {
                apiClient.getLogger().logDebug("JsonConvertException: ${e.cause?.message}")
                // An empty body that fails to decode still counts as success; a non-empty one
                // becomes error code 1000 carrying the cause's message.
                if (call.bodyAsText().isEmpty()) ApiResponse(null, null, true)
                else ApiResponse(ErrorResponse("", 1000, errorMessage = e.cause?.message ?: ""), null, false)
            } catch (e: CancellationException) {
                // Must precede the catch of Exception, otherwise cancellation would be reported as
                // a failed response.
                throw e
            } catch (e: Exception) {
                // Any other decoding failure reports the HTTP status code.
                ApiResponse(ErrorResponse("", call.status.value), null, false)
            }
        } catch (e: ApiException) {
            // ApiException already carries status, code, message and detail, which are copied into
            // the ErrorResponse.
            ApiResponse(ErrorResponse("", e.status.value, e.code, e.errorMessage, e.detail), null, false)
        } catch (e: NoTransformationFoundException) {
            // No matching body transformation is treated as a successful call with no data.
            ApiResponse(null, null, true)
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            apiClient.getLogger().logError(e, "DELETE '$finalRequestUrl' FAILED: '${e.message}'")
            // Status 0 marks a failure where no HTTP status is known.
            ApiResponse(ErrorResponse("", 0), null, false)
        }
        // Only the success flag and error survive; the decoded body is discarded.
        return ApiResponseEmpty(response.success, response.errorResponse)
    }

    suspend fun updateInteractiveMap(sessionId:String, applianceId: String, interactiveMap: InteractiveMapEntity): ApiResponseEmpty {
        val afterDomain = "${appliancePath(applianceId)}/interactive-maps/${interactiveMap.id}"
        val finalRequestUrl = apiClient.joinUrl(HttpMethod.PUT, afterDomain, apiClient.getConfig().environment.getDomain())

        // Maps outcomes exactly like deleteInteractiveMap: 204 or an empty undecodable body is
        // success, other undecodable bodies are error 1000, and transport errors are status 0.
        val response: ApiResponse<Any> = try {
            val call = apiClient.getClient().put(finalRequestUrl) {
                headers { apiClient.authHeaders(this, sessionId) }
                contentType(ContentType.Application.Json)
                // The same entity supplies both the path id and the serialized body, so the two
                // always agree.
                setBody(interactiveMap)
            }

            apiClient.getLogger().logToConsole("PUT '$finalRequestUrl' SUCCESS")
            try {
                if (call.status == HttpStatusCode.NoContent) ApiResponse(null, null, true)
                else ApiResponse(null, call.body<Any>(), true)
            } catch (e: JsonConvertException) {
                apiClient.getLogger().logDebug("JsonConvertException: ${e.cause?.message}")
                if (call.bodyAsText().isEmpty()) ApiResponse(null, null, true)
                else ApiResponse(ErrorResponse("", 1000, errorMessage = e.cause?.message ?: ""), null, false)
            } catch (e: CancellationException) {
                throw e
            } catch (e: Exception) {
                ApiResponse(ErrorResponse("", call.status.value), null, false)
            }
        } catch (e: ApiException) {
            ApiResponse(ErrorResponse("", e.status.value, e.code, e.errorMessage, e.detail), null, false)
        } catch (e: NoTransformationFoundException) {
            ApiResponse(null, null, true)
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            apiClient.getLogger().logError(e, "PUT '$finalRequestUrl' FAILED: '${e.message}'")
            ApiResponse(ErrorResponse("", 0), null, false)
        }
        return ApiResponseEmpty(response.success, response.errorResponse)
    }

    suspend fun getInteractiveMaps(sessionId:String, applianceId: String): ApiResponse<List<InteractiveMapEntity>> {
        val afterDomain = "${appliancePath(applianceId)}/interactive-maps"
        val finalRequestUrl = apiClient.joinUrl(HttpMethod.GET, afterDomain, apiClient.getConfig().environment.getDomain())

        // Request options; every failed attempt uses up one retry before an error is returned
        val decodeBytes = false
        val useAlternateClient = false
        // With 0 there is a single attempt. For example, an ApiException makes --retriesLeft equal
        // -1 and ends the loop. A generic exception makes it -1, and the next loop top builds the
        // fallback error. Starting at 2 would allow three attempts.
        var retriesLeft = 0
        var call: HttpResponse? = null
        var result: ApiResponse<List<InteractiveMapEntity>>

        while (true) {
            if (retriesLeft < 0) {
                // Reached only after a generic exception pushed retriesLeft below zero. With no
                // response, this yields an empty description and status 0.
                result = ApiResponse(ErrorResponse(call?.status?.description ?: "", call?.status?.value ?: 0), null, false)
                break
            }
            try {
                val httpClient = if (!decodeBytes && !useAlternateClient) apiClient.getClient() else apiClient.getAlternateClient()
                val response = httpClient.get(finalRequestUrl) {
                    headers { apiClient.authHeaders(this, sessionId) }
                }
                call = response

                // A 206 is reported to Datadog with the endpoint path, then handled like any other
                // success.
                if (response.status == HttpStatusCode.PartialContent) {
                    apiClient.getTracker().track(TrackingEvent(4, "PartialResponse", mapOf("endpoint" to afterDomain)), ProviderType.DATADOG)
                }
                apiClient.getLogger().logToConsole("GET '$finalRequestUrl' SUCCESS")

                if (decodeBytes) {
                    val decoder = apiClient.getBodyDecoder()
                    val text = decoder.decode(response.body<ByteArray>())
                    result = ApiResponse(null, apiClient.getJsonCodec().decode(text, ListSerializer(InteractiveMapEntity.serializer())), true)
                    break
                }

                result = try {
                    // A 204 yields success with null data, not an empty list.
                    if (response.status != HttpStatusCode.NoContent) ApiResponse(null, response.body<List<InteractiveMapEntity>>(), true)
                    else ApiResponse(null, null, true)
                } catch (e: JsonConvertException) {
                    apiClient.getLogger().logDebug("JsonConvertException: ${e.cause?.message}")
                    if (response.bodyAsText().isEmpty()) ApiResponse(null, null, true)
                    else ApiResponse(ErrorResponse("", 1000, errorMessage = e.cause?.message ?: ""), null, false)
                } catch (e: CancellationException) {
                    throw e
                } catch (e: Exception) {
                    ApiResponse(ErrorResponse("", response.status.value), null, false)
                }
                // Every decoding outcome ends the loop, so decoding failures are never retried.
                break
            } catch (e: ApiException) {
                // The decrement happens before the check, so with retriesLeft at 0 the first
                // ApiException is final.
                if (--retriesLeft < 0) {
                    result = ApiResponse(ErrorResponse("", e.status.value, e.code, e.errorMessage, e.detail), null, false)
                    break
                }
            } catch (e: NoTransformationFoundException) {
                if (--retriesLeft < 0) {
                    // After retries run out, a missing transformation still counts as success with
                    // null data.
                    result = ApiResponse(null, null, true)
                    break
                }
            } catch (e: CancellationException) {
                throw e
            } catch (e: Exception) {
                // No result is set here; the check at the loop top creates it on the next pass.
                retriesLeft--
                apiClient.getLogger().logError(e, "GET '$finalRequestUrl' FAILED: '${e.message}'")
            }
        }

        // Applies to every failure that has an errorResponse, so the server's message is replaced.
        if (!result.success) result.errorResponse?.message = "getInteractiveMaps failed"
        return result
    }

    /**
     * Runs the same retry loop as getInteractiveMaps but decodes one entity instead of a list.
     */
    suspend fun getInteractiveMap(sessionId:String, applianceId: String, interactiveMapId: String): ApiResponse<InteractiveMapEntity> {
        val afterDomain = "${appliancePath(applianceId)}/interactive-maps/$interactiveMapId"
        val finalRequestUrl = apiClient.joinUrl(HttpMethod.GET, afterDomain, apiClient.getConfig().environment.getDomain())

        // Request options; every failed attempt uses up one retry before an error is returned
        val decodeBytes = false
        val useAlternateClient = false
        var retriesLeft = 0
        var call: HttpResponse? = null
        var result: ApiResponse<InteractiveMapEntity>

        while (true) {
            if (retriesLeft < 0) {
                result = ApiResponse(ErrorResponse(call?.status?.description ?: "", call?.status?.value ?: 0), null, false)
                break
            }
            try {
                val httpClient = if (!decodeBytes && !useAlternateClient) apiClient.getClient() else apiClient.getAlternateClient()
                val response = httpClient.get(finalRequestUrl) {
                    headers { apiClient.authHeaders(this, sessionId) }
                }
                call = response

                if (response.status == HttpStatusCode.PartialContent) {
                    apiClient.getTracker().track(TrackingEvent(4, "PartialResponse", mapOf("endpoint" to afterDomain)), ProviderType.DATADOG)
                }
                apiClient.getLogger().logToConsole("GET '$finalRequestUrl' SUCCESS")

                if (decodeBytes) {
                    val decoder = apiClient.getBodyDecoder()
                    val text = decoder.decode(response.body<ByteArray>())
                    result = ApiResponse(null, apiClient.getJsonCodec().decode(text, InteractiveMapEntity.serializer()), true)
                    break
                }

                result = try {
                    // A 204 yields success with null data, so callers must handle a missing
                    // entity.
                    if (response.status != HttpStatusCode.NoContent) ApiResponse(null, response.body<InteractiveMapEntity>(), true)
                    else ApiResponse(null, null, true)
                } catch (e: JsonConvertException) {
                    apiClient.getLogger().logDebug("JsonConvertException: ${e.cause?.message}")
                    if (response.bodyAsText().isEmpty()) ApiResponse(null, null, true)
                    else ApiResponse(ErrorResponse("", 1000, errorMessage = e.cause?.message ?: ""), null, false)
                } catch (e: CancellationException) {
                    throw e
                } catch (e: Exception) {
                    ApiResponse(ErrorResponse("", response.status.value), null, false)
                }
                break
            } catch (e: ApiException) {
                if (--retriesLeft < 0) {
                    result = ApiResponse(ErrorResponse("", e.status.value, e.code, e.errorMessage, e.detail), null, false)
                    break
                }
            } catch (e: NoTransformationFoundException) {
                if (--retriesLeft < 0) {
                    result = ApiResponse(null, null, true)
                    break
                }
            } catch (e: CancellationException) {
                throw e
            } catch (e: Exception) {
                retriesLeft--
                apiClient.getLogger().logError(e, "GET '$finalRequestUrl' FAILED: '${e.message}'")
            }
        }

        // Overwrites the error message as in getInteractiveMaps, using this method's name.
        if (!result.success) result.errorResponse?.message = "getInteractiveMap failed"
        return result
    }
}
