/*
 * Calls the pollen mode and appliance REST endpoints through a shared AuthApiClient, using its
 * HTTP client, auth headers, base URL, logger and tracker. Each method builds an absolute URL with
 * AuthApiClient.joinUrl and sends one authenticated request. It then folds every outcome, from a
 * decoded body to a thrown exception, into an ApiResponse or ApiResponseEmpty instead of throwing;
 * only coroutine cancellation is rethrown. A 204 reply and an empty body that fails JSON decoding
 * both count as success with no data, while a non-empty body that fails decoding becomes error
 * code 1000. getMode, setMode and getAppliance share one loop-based structure, and deleteMode runs
 * a single try without a loop.
 */
package app.flags

import tracking.TrackingEvent
import extensions.track
import app.api.ApiResponse
import app.api.ApiResponseEmpty
import app.api.DoNotCare
import app.api.ErrorResponse
import app.auth.network.ApiException
import app.auth.network.AuthApiClient
import app.auth.network.HttpMethod
import app.connectivity2.FeatureFlag
import app.connectivity2.ProviderType
import app.ui10.logError
import app.ui10.logInfo
import app.ui10.logWarning
import io.ktor.client.call.NoTransformationFoundException
import io.ktor.client.call.body
import io.ktor.client.plugins.HttpRequestTimeoutException
import io.ktor.client.request.delete
import io.ktor.client.request.get
import io.ktor.client.request.headers
import io.ktor.client.request.post
import io.ktor.client.request.setBody
import io.ktor.client.statement.HttpResponse
import io.ktor.client.statement.bodyAsText
import io.ktor.http.ContentType
import io.ktor.http.HttpStatusCode
import io.ktor.http.contentType
import io.ktor.serialization.JsonConvertException
import kotlin.coroutines.cancellation.CancellationException

/**
 * Holds no state besides the wrapped client. Each call reads the environment base URL again from
 * client.storage, so a change of environment applies to the next request.
 */
data class PollenApiImpl(val client: AuthApiClient) {

    // Retrieve a pollen mode state from the server by its id

    suspend fun getMode(authToken: String?, id: String) : ApiResponse<*>  {

        // The path is kept in its own value because it also tags the partial-response tracking
        // event below.
        val path = "/oaq/api/v2/pollen/mode/$id"
        val url = AuthApiClient.joinUrl(
            HttpMethod.GET,
            path,
            client.storage.environment.baseUrl()
        )

        // Starts at 0 and every failure branch decrements it, so the first failure drops it to -1
        // and ends the loop. One request is therefore sent per call. A start value of 2 would
        // allow two extra attempts before giving up.
        var failures = 0
        // Keeps the response once one has arrived, so the fallback error after the loop can report
        // its status. It stays null if the request itself threw, which gives an empty description
        // and code 0.
        var lastResponse: HttpResponse? = null
        do {
            try {
                val response = client.client.get(url) {
                    headers { client.addAuthHeaders(this, authToken) }
                }
                lastResponse = response

                // A 206 reply still counts as success, but it is reported to Datadog, tagged with
                // the endpoint path.
                if (response.status == HttpStatusCode.PartialContent) {
                    client.tracker.track(
                        TrackingEvent(4, "PartialResponse", mapOf("endpoint" to path)),
                        ProviderType.DATADOG
                    )
                }
                // This logs success as soon as any response arrives, before its status or body has
                // been examined.
                client.logger.logInfo("GET '$url' SUCCESS")

                // Decoding sits in its own try so that decode failures become result values
                // instead of reaching the request-level handlers below. Only
                // NoTransformationFoundException and cancellation are let through.
                return try {
                    // A 204 reply has no body to decode, so it returns success with null data.
                    if (response.status != HttpStatusCode.NoContent) {
                        val data: PollenDataEntity = response.body()
                        ApiResponse(null, data, true)
                    } else {
                        ApiResponse(null, null, true)
                    }
                } catch (e: JsonConvertException) {
                    client.logger.logWarning("JsonConvertException: ${e.cause?.message}")
                    // an empty body that could not be parsed still counts as success
                    if (response.bodyAsText().isEmpty()) {
                        ApiResponse(null, null, true)
                    } else {
                        // 1000 is not an HTTP status. It marks a body that arrived but could not
                        // be decoded, and the parser's cause message becomes the description.
                        ApiResponse(ErrorResponse("", 1000, description = e.cause?.message ?: ""), null, false)
                    }
                } catch (e: Exception) {
                    // These are rethrown so that the outer handler turns
                    // NoTransformationFoundException into an empty success and cancellation keeps
                    // propagating. Any other decode error reports the reply's HTTP status.
                    if (e is NoTransformationFoundException || e is CancellationException) throw e
                    ApiResponse(ErrorResponse("", response.status.value), null, false)
                }

            } catch (e: ApiException) {
                // ApiException carries a status, error code, description and details, which are
                // all copied into the error. With failures starting at 0, this returns on the
                // first one.
                if (--failures < 0) {
                    return ApiResponse(ErrorResponse("", e.status.value, e.errorCode, e.description, e.details), null, false)
                }
            } catch (e: NoTransformationFoundException) {
                // A reply whose body has no matching converter is treated as success with no data.
                if (--failures < 0) return ApiResponse(null, null, true)
            }  catch(e: Exception) {
                // Cancellation must not be swallowed here, or a cancelled coroutine would go on
                // and return an error result.
                if (e is CancellationException) throw e
                failures--
                client.logger.logError(e, "GET '$url' FAILED: '${e.message}'")
            }
        } while (failures >= 0)

        // Reached only after a generic exception has used up the failure count, since the other
        // handlers return directly.
        return ApiResponse(
            ErrorResponse(lastResponse?.status?.description ?: "", lastResponse?.status?.value ?: 0),
            null,
            false
        )

    }

    /**
     * Posts mode as a JSON body to the collection path, with no id in the URL, and decodes the
     * reply as a PollenDataEntity. It follows getMode's single-attempt pattern with two
     * differences: timeouts return at once, and the fallback error carries no status.
     */
    internal suspend fun setMode(authToken: String?, mode: PollenDataEntity) : ApiResponse<*>  {

        val url = AuthApiClient.joinUrl(
            HttpMethod.POST,
            "/oaq/api/v2/pollen/mode",
            client.storage.environment.baseUrl()
        )

        var failures = 0
        do {
            try {
                val response = client.client.post(url) {
                    headers { client.addAuthHeaders(this, authToken) }
                    contentType(ContentType.Application.Json)
                    setBody(mode)
                }
                client.logger.logInfo("POST '$url' SUCCESS")

                return try {
                    if (response.status == HttpStatusCode.NoContent) {
                        ApiResponse(null, null, true)
                    } else {
                        val data: PollenDataEntity = response.body()
                        ApiResponse(null, data, true)
                    }
                } catch (e: JsonConvertException) {
                    client.logger.logWarning("JsonConvertException: ${e.cause?.message}")
                    // an empty body that could not be parsed still counts as success
                    if (response.bodyAsText().isEmpty()) {
                        ApiResponse(null, null, true)
                    } else {
                        ApiResponse(ErrorResponse("", 1000, description = e.cause?.message ?: ""), null, false)
                    }
                } catch (e: Exception) {
                    if (e is NoTransformationFoundException || e is CancellationException) throw e
                    ApiResponse(ErrorResponse("", response.status.value), null, false)
                }

            } catch (e: ApiException) {
                if (--failures < 0) {
                    return ApiResponse(ErrorResponse("", e.status.value, e.errorCode, e.description, e.details), null, false)
                }
            } catch (e: NoTransformationFoundException) {
                if (--failures < 0) return ApiResponse(null, null, true)
            } catch (e: HttpRequestTimeoutException) {
                // Caught before the generic handler, so a timeout returns a 408 error immediately
                // without logging or touching the failure count.
                return ApiResponse(
                    ErrorResponse("Timeout exception", HttpStatusCode.RequestTimeout.value, description = e.message),
                    null,
                    false
                )
            } catch (e: Exception) {
                if (e is CancellationException) throw e
                failures--
                client.logger.logError(e, "POST '$url' FAILED: '${e.message}'")
                client.featureFlags.isEnabled(FeatureFlag.FLAG_REFRESH_TOKEN_LOGS)
            }  
        } while (failures >= 0)

        // No response is kept in this method, so this fallback reports an empty description and
        // code 0.
        return ApiResponse(ErrorResponse("", 0), null, false)
    }

    /**
     * Same flow as getMode against the appliances path, except that a body is decoded as
     * PollenTelemetryEntity.
     */
    suspend fun getAppliance(authToken: String?, id: String) : ApiResponse<*>  {

        val path = "/oaq/api/v2/pollen/appliances/$id"
        val url = AuthApiClient.joinUrl(
            HttpMethod.GET,
            path,
            client.storage.environment.baseUrl()
        )

        var failures = 0
        var lastResponse: HttpResponse? = null
        do {
            try {
                val response = client.client.get(url) {
                    headers { client.addAuthHeaders(this, authToken) }
                }
                lastResponse = response

                if (response.status == HttpStatusCode.PartialContent) {
                    client.tracker.track(
                        TrackingEvent(4, "PartialResponse", mapOf("endpoint" to path)),
                        ProviderType.DATADOG
                    )
                }
                client.logger.logInfo("GET '$url' SUCCESS")

                return try {
                    if (response.status != HttpStatusCode.NoContent) {
                        val data: PollenTelemetryEntity = response.body()
                        ApiResponse(null, data, true)
                    } else {
                        ApiResponse(null, null, true)
                    }
                } catch (e: JsonConvertException) {
                    client.logger.logWarning("JsonConvertException: ${e.cause?.message}")
                    // an empty body that could not be parsed still counts as success
                    if (response.bodyAsText().isEmpty()) {
                        ApiResponse(null, null, true)
                    } else {
                        ApiResponse(ErrorResponse("", 1000, description = e.cause?.message ?: ""), null, false)
                    }
                } catch (e: Exception) {
                    if (e is NoTransformationFoundException || e is CancellationException) throw e
                    ApiResponse(ErrorResponse("", response.status.value), null, false)
                }

            } catch (e: ApiException) {
                if (--failures < 0) {
                    return ApiResponse(ErrorResponse("", e.status.value, e.errorCode, e.description, e.details), null, false)
                }
            } catch (e: NoTransformationFoundException) {
                if (--failures < 0) return ApiResponse(null, null, true)
            }  catch(e: Exception) {
                if (e is CancellationException) throw e
                failures--
                client.logger.logError(e, "GET '$url' FAILED: '${e.message}'")
            }
        } while (failures >= 0)

        return ApiResponse(
            ErrorResponse(lastResponse?.status?.description ?: "", lastResponse?.status?.value ?: 0),
            null,
            false
        )
    }

    /**
     * Sends a single DELETE with no failure loop, so every exception maps straight to a result.
     */
    suspend fun deleteMode(authToken: String?, id: String) : ApiResponseEmpty  {

        val url = AuthApiClient.joinUrl(
            HttpMethod.DELETE,
            "/oaq/api/v2/pollen/mode/$id",
            client.storage.environment.baseUrl()
        )

        val result: ApiResponse<*> = try {
            val response = client.client.delete(url) {
                headers { client.addAuthHeaders(this, authToken) }
                contentType(ContentType.Application.Json)
                // The DELETE still sends a JSON body, the DoNotCare object, with Any as its
                // declared type.
                setBody<Any>(DoNotCare)
            }
            client.logger.logInfo("DELETE '$url' SUCCESS")

            try {
                if (response.status == HttpStatusCode.NoContent) {
                    ApiResponse(null, null, true)
                } else {
                    // The decoded value is discarded at the end, so only whether decoding succeeds
                    // affects the result.
                    val data: Any = response.body()
                    ApiResponse(null, data, true)
                }
            } catch (e: JsonConvertException) {
                client.logger.logWarning("JsonConvertException: ${e.cause?.message}")
                // an empty body that could not be parsed still counts as success
                if (response.bodyAsText().isEmpty()) {
                    ApiResponse(null, null, true)
                } else {
                    ApiResponse(ErrorResponse("", 1000, description = e.cause?.message ?: ""), null, false)
                }
            } catch (e: Exception) {
                if (e is NoTransformationFoundException || e is CancellationException) throw e
                ApiResponse(ErrorResponse("", response.status.value), null, false)
            }

        } catch (e: ApiException) {
            // ApiException fields are copied into the error as in the other methods, but without
            // any failure counting.
            ApiResponse(ErrorResponse("", e.status.value, e.errorCode, e.description, e.details), null, false)
        } catch (e: NoTransformationFoundException) {
            ApiResponse(null, null, true)
        } catch (e: Exception) {
            if (e is CancellationException) throw e
            client.logger.logError(e, "DELETE '$url' FAILED: '${e.message}'")
            // Any other exception yields code 0 with an empty description, taking nothing from the
            // reply.
            ApiResponse(ErrorResponse("", 0), null, false)
        }

        // Only the success flag and error are kept; data decoded from a non-204 reply is dropped
        // here.
        return ApiResponseEmpty(result.success, result.error)
    }
}
