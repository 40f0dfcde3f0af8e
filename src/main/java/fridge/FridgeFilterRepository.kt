/*
 * Reads and resets the filter-timer data of a fridge appliance over an authenticated HTTP client.
 * Each call turns the HTTP outcome into an ApiResponse and then into a Kotlin Result.
 * getFilterLifetime runs a GET inside a loop controlled by a retry counter, while
 * resetFilterLifetime sends one PUT with the given filter as a JSON body. In both methods only a
 * parsed, non-null list becomes Result.success, so a 204 reply or an empty body also ends as a
 * failure. Every CancellationException catch rethrows, so coroutine cancellation is not swallowed.
 */
package fridge

import app.analytics.LogEvent
import app.api.ApiResponse
import app.api.ErrorResponse
import app.auth.network.ApiException
import app.auth.network.AuthApiClient
import app.auth.network.HttpMethod
import app.connectivity2.ProviderType
import app.fridge2.FridgeFilterEntity
import app.fridge2.FridgeResetFilterEntity
import app.ui10.info
import app.ui10.logError
import app.ui10.logException
import extensions.track
import io.ktor.client.call.NoTransformationFoundException
import io.ktor.client.call.body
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
 * Holds no state of its own between calls; everything it uses comes from the injected
 * AuthApiClient: the HTTP clients, config, headers, logger, tracker and JSON instance.
 */
class FridgeFilterRepository(private val client: AuthApiClient) {

    /**
     * Returns the filter list only when a response body decodes into a non-null list; every other
     * outcome gives the same generic failure.
     */
    suspend fun getFilterLifetime(sessionId: String, applianceId: String): Result<List<FridgeFilterEntity>> {
        val path = "/fridge-command/api/v1/appliances/$applianceId/filter-timer"
        val url = AuthApiClient.joinUrl(HttpMethod.GET, path, client.config.environment.baseUrl)

        val encrypted = false
        val useSecondaryClient = false
        // Number of retries left; a negative value ends the request loop.
        var retriesLeft = 0
        var response: HttpResponse? = null
        var result: ApiResponse<List<FridgeFilterEntity>>

        // With retriesLeft starting at 0, one failed attempt ends the loop. An ApiException takes
        // the counter to -1 and breaks at once. A generic Exception also takes it to -1, and the
        // next pass then exits through the check below.
        while (true) {
            // Reached only after a generic Exception. response keeps the last reply seen, so if
            // the GET itself threw before any assignment, the error is built with message "" and
            // code 0.
            if (retriesLeft < 0) {
                result = ApiResponse(
                    ErrorResponse(
                        message = response?.status?.description ?: "",
                        code = response?.status?.value ?: 0
                    ),
                    null,
                    false
                )
                break
            }
            try {
                val httpClient = if (!encrypted && !useSecondaryClient) client.client else client.secondaryClient
                val currentResponse = httpClient.get(url) {
                    headers {
                        client.addHeaders(this, sessionId)
                    }
                }
                response = currentResponse

                // A 206 reply is reported as a tracking event but is still decoded like a full
                // reply.
                if (currentResponse.status == HttpStatusCode.PartialContent) {
                    client.tracker.track(
                        LogEvent(4, "PartialResponse", mapOf("endpoint" to path)),
                        ProviderType.DATADOG
                    )
                }
                // Logged for any reply that arrived without throwing; apart from the 204 and 206
                // checks, the status is not inspected here.
                client.logger.info("GET '$url' SUCCESS")

                if (encrypted) {
                    val decryptor = client.decryptor
                    val bytes = currentResponse.body<ByteArray>()
                    val text = decryptor.decrypt(bytes)
                    val entities = client.json.decodeFromString(
                        ListSerializer(FridgeFilterEntity.serializer()),
                        text
                    )
                    result = ApiResponse(null, entities, true)
                    break
                }

                try {
                    // A 204 counts as success with null data, which the final check turns into a
                    // failure Result.
                    result = if (currentResponse.status != HttpStatusCode.NoContent) {
                        val entities = currentResponse.body<List<FridgeFilterEntity>>()
                        ApiResponse(null, entities, true)
                    } else {
                        ApiResponse(null, null, true)
                    }
                } catch (e: JsonConvertException) {
                    client.logger.logError("JsonConvertException: ${e.cause?.message}")
                    val text = currentResponse.bodyAsText()
                    result = if (text.isEmpty()) {
                        ApiResponse(null, null, true)
                    } else {
                        ApiResponse(
                            ErrorResponse(message = "", code = 1000, errorMessage = e.cause?.message ?: ""),
                            null,
                            false
                        )
                    }
                } catch (e: CancellationException) {
                    throw e
                } catch (e: Exception) {
                    result = ApiResponse(
                        ErrorResponse(message = "", code = currentResponse.status.value),
                        null,
                        false
                    )
                }
                // Every outcome of the decoding step ends the loop. Only exceptions thrown by the
                // GET, tracking or logging reach the retry handlers below.
                break
            } catch (e: ApiException) {
                // Copies the exception's status, error code, message and detail into the
                // ErrorResponse. The final mapping then discards them.
                if (--retriesLeft < 0) {
                    result = ApiResponse(
                        ErrorResponse(
                            message = "",
                            code = e.status.value,
                            errorCode = e.errorCode,
                            errorMessage = e.errorMessage,
                            detail = e.detail
                        ),
                        null,
                        false
                    )
                    break
                }
            } catch (e: NoTransformationFoundException) {
                // Thrown outside the inner try, this ends as success with no data, which again
                // yields a failure Result.
                if (--retriesLeft < 0) {
                    result = ApiResponse(null, null, true)
                    break
                }
            } catch (e: CancellationException) {
                throw e
            } catch (e: Exception) {
                // The request is logged and the counter decremented. The loop's next pass builds
                // the error from the last stored response.
                retriesLeft--
                client.logger.logException(e, "GET '$url' FAILED: '${e.message}'")
            }
        }

        // Errors and empty successes both collapse into this single message, so callers cannot
        // tell them apart.
        return if (result.success && result.data != null) {
            Result.success(result.data!!)
        } else {
            Result.failure(Exception("Could not fetch fridge filter lifetime"))
        }
    }

    /**
     * Makes a single attempt with no retry loop. The filter is passed to setBody as received,
     * including when it is null.
     */
    suspend fun resetFilterLifetime(
        sessionId: String,
        applianceId: String,
        filter: FridgeResetFilterEntity?
    ): Result<List<FridgeFilterEntity>> {
        val path = "/fridge-command/api/v1/appliances/$applianceId/filter-timer"
        val url = AuthApiClient.joinUrl(HttpMethod.PUT, path, client.config.environment.baseUrl)

        // The try works as an expression, so each branch's last value becomes the ApiResponse.
        val result: ApiResponse<List<FridgeFilterEntity>> = try {
            val response = client.client.put(url) {
                headers {
                    client.addHeaders(this, sessionId)
                }
                contentType(ContentType.Application.Json)
                setBody(filter)
            }
            client.logger.info("PUT '$url' SUCCESS")

            try {
                // Unlike the GET path, 204 is checked before any decoding; there is no 206
                // tracking and no encrypted branch.
                if (response.status == HttpStatusCode.NoContent) {
                    ApiResponse(null, null, true)
                } else {
                    val entities = response.body<List<FridgeFilterEntity>>()
                    ApiResponse(null, entities, true)
                }
            } catch (e: JsonConvertException) {
                client.logger.logError("JsonConvertException: ${e.cause?.message}")
                // The body is read as UTF-8 explicitly, so the empty check does not depend on the
                // reply's declared charset.
                val text = response.bodyAsText(Charsets.UTF_8)
                if (text.isEmpty()) {
                    ApiResponse(null, null, true)
                } else {
                    ApiResponse(
                        ErrorResponse(message = "", code = 1000, errorMessage = e.cause?.message ?: ""),
                        null,
                        false
                    )
                }
            } catch (e: CancellationException) {
                throw e
            } catch (e: Exception) {
                ApiResponse(ErrorResponse(message = "", code = response.status.value), null, false)
            }
        } catch (e: ApiException) {
            ApiResponse(
                ErrorResponse(
                    message = "",
                    code = e.status.value,
                    errorCode = e.errorCode,
                    errorMessage = e.errorMessage,
                    detail = e.detail
                ),
                null,
                false
            )
        } catch (e: NoTransformationFoundException) {
            // Treated as success without data, so the caller still receives a failure Result.
            ApiResponse(null, null, true)
        } catch (e: CancellationException) {
            throw e
        } catch (error: Exception) {
            client.logger.logException(error, "PUT '$url' FAILED: '${error.message}'")
            // Unexpected errors carry code 0 because no reply is available in this scope.
            ApiResponse(ErrorResponse(message = "", code = 0), null, false)
        }

        // Success needs both the success flag and non-null data; anything else falls through to
        // the generic failure.
        if (result.success) {
            val data = result.data
            if (data != null) {
                return Result.success(data)
            }
        }
        return Result.failure(Exception("Could not reset filter lifetime"))
    }
}
