/*
 * Sends create, list, update and delete requests for places through the shared AuthApiClient, and
 * turns HTTP, parsing and network failures into ApiResponse values instead of exceptions; only
 * coroutine cancellation is rethrown. Each method builds its target with AuthApiClient.joinUrl and
 * sends the request with the client's headers for the given token. It then maps the status and
 * body to an ApiResponse and, on failure, puts a readable title on the error. addPlace and
 * getPlaces run inside a retry loop, while deletePlace and updatePlace make a single attempt.
 */
package app.places.remote

import app.analytics.AnalyticsEvent
import app.api.ApiResponse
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
import extensions.track
import io.ktor.client.call.NoTransformationFoundException
import io.ktor.client.call.body
import io.ktor.client.plugins.HttpRequestTimeoutException
import io.ktor.client.request.headers
import io.ktor.client.request.request
import io.ktor.client.request.setBody
import io.ktor.client.request.url
import io.ktor.client.statement.HttpResponse
import io.ktor.client.statement.bodyAsText
import io.ktor.http.ContentType
import io.ktor.http.HttpStatusCode
import io.ktor.http.contentType
import io.ktor.serialization.JsonConvertException
import kotlin.coroutines.cancellation.CancellationException
import kotlinx.serialization.builtins.ListSerializer
import places.repo.entity.PlaceEntity
import app.auth.network.HttpMethod as KtorHttpMethod

/**
 * Holds no mutable state of its own; everything comes from authApiClient: HTTP clients, headers,
 * logging storage, feature flags, analytics and JSON.
 */
class PlacesRemoteSource(private val authApiClient: AuthApiClient) {
    /**
     * Read once when the object is built, so a later change to the client's environment does not
     * change the host used here.
     */
    private val baseUrl = authApiClient.config.environment.baseUrl

    suspend fun addPlace(token: String?, place: PlaceEntity?): ApiResponse<PlaceEntity> {
        val path = "/routine/api/v1/places"
        val target = AuthApiClient.joinUrl(HttpMethod.POST, path, baseUrl)
        // Every failed attempt decrements the counter; a negative value ends the attempts.
        var retries = 0
        // The labelled run block lets any catch branch leave the loop with a finished ApiResponse
        // through return@request. The line after the loop is reached only when every attempt ends
        // without one.
        val result: ApiResponse<PlaceEntity> = run request@{
            // With retries starting at 0, the first retrying failure brings it to -1 and ends the
            // loop, so the request is sent once unless the starting value is raised.
            while (retries >= 0) {
                try {
                    val response = authApiClient.httpClient.request {
                        url(target)
                        headers { authApiClient.addHeaders(this, token) }
                        contentType(ContentType.Application.Json)
                        setBody(place)
                        method = KtorHttpMethod.Post
                    }
                    authApiClient.storage.logInfo("POST '$target' SUCCESS")
                    try {
                        // A 204 has no body to decode, so it is reported as success with a null
                        // body before body() is called.
                        if (response.status == HttpStatusCode.NoContent) {
                            return@request ApiResponse(errors = null, body = null, isSuccess = true)
                        }
                        return@request ApiResponse(
                            errors = null, body = response.body<PlaceEntity>(), isSuccess = true
                        )
                    } catch (exception: JsonConvertException) {
                        authApiClient.storage.logWarning("JsonConvertException: ${exception.cause?.message}")
                        if (response.bodyAsText().isEmpty()) {
                            return@request ApiResponse(errors = null, body = null, isSuccess = true)
                        }
                        val apiError = ErrorResponse("", 1000, null, exception.cause?.message ?: "")
                        return@request ApiResponse(errors = apiError, body = null, isSuccess = false)
                    } catch (exception: Exception) {
                        // NoTransformationFoundException is rethrown so the outer handler below
                        // treats it as a bodiless success. Cancellation is rethrown so the
                        // coroutine stops instead of returning an error result. Any other failure
                        // keeps the HTTP status, for example 500, as the error status.
                        if (exception is NoTransformationFoundException || exception is CancellationException) throw exception
                        return@request ApiResponse(
                            errors = ErrorResponse("", response.status.value), body = null, isSuccess = false
                        )
                    }
                } catch (exception: ApiException) {
                    // An ApiException carries the server's status, code, message and detail, and
                    // these are copied into the error only once no attempts remain.
                    retries -= 1
                    if (retries < 0) {
                        val apiError = ErrorResponse(
                            "",
                            exception.status.value,
                            exception.errorCode,
                            exception.errorMessage,
                            exception.errorDetail
                        )
                        return@request ApiResponse(errors = apiError, body = null, isSuccess = false)
                    }
                } catch (exception: NoTransformationFoundException) {
                    retries -= 1
                    if (retries < 0) {
                        return@request ApiResponse(errors = null, body = null, isSuccess = true)
                    }
                } catch (exception: HttpRequestTimeoutException) {
                    val apiError = ErrorResponse(
                        "Timeout exception", HttpStatusCode.RequestTimeout.value, null, exception.message
                    )
                    return@request ApiResponse(errors = apiError, body = null, isSuccess = false)
                } catch (exception: Exception) {
                    // This check comes first because CancellationException is also an Exception
                    // and would otherwise be counted as a failed attempt.
                    if (exception is CancellationException) throw exception
                    retries -= 1
                    authApiClient.storage.logError(exception, "POST '$target' FAILED: '${exception.message}'")
                    // Each unexpected failure asks the feature flags to refresh the token-logging
                    // flag after the error is logged.
                    authApiClient.featureFlags.refresh(FeatureFlag.FLAG_REFRESH_TOKEN_LOGS)
                }
            }
            // Status 0 marks a failure with no HTTP status, such as a network error on the last
            // attempt.
            ApiResponse(errors = ErrorResponse("", 0), body = null, isSuccess = false)
        }
        if (!result.isSuccess) {
            // title is changed on the existing error object rather than on a copy. It is skipped
            // when errors is null, so a failed result with no error object keeps no title.
            result.errors?.title = "Could not add new place"
        }
        return result
    }

    /**
     * Makes one attempt with no retry loop; the error statuses and success cases are the same as
     * in updatePlace.
     */
    suspend fun deletePlace(token: String?, id: String): ApiResponse<HttpResponse> {
        val url = "/routine/api/v1/places/$id"
        val target = AuthApiClient.joinUrl(HttpMethod.DELETE, url, baseUrl)
        var result: ApiResponse<HttpResponse> = try {
            val response = authApiClient.httpClient.request {
                url(target)
                headers { authApiClient.addHeaders(this, token) }
                contentType(ContentType.Application.Json)
                // DoNotCare is sent as the JSON body of the DELETE, typed as Any.
                setBody<Any>(DoNotCare)
                method = KtorHttpMethod.Delete
            }
            authApiClient.storage.logInfo("DELETE '$target' SUCCESS")
            try {
                if (response.status == HttpStatusCode.NoContent) {
                    ApiResponse(errors = null, body = null, isSuccess = true)
                } else {
                    // Asks for the whole HttpResponse as the body, so a success with any status
                    // other than 204 carries the raw response.
                    ApiResponse(errors = null, body = response.body<HttpResponse>(), isSuccess = true)
                }
            } catch (exception: JsonConvertException) {
                authApiClient.storage.logWarning("JsonConvertException: ${exception.cause?.message}")
                if (response.bodyAsText(Charsets.UTF_8).isEmpty()) {
                    ApiResponse(errors = null, body = null, isSuccess = true)
                } else {
                    val apiError = ErrorResponse("", 1000, null, exception.cause?.message ?: "")
                    ApiResponse(errors = apiError, body = null, isSuccess = false)
                }
            } catch (exception: Exception) {
                if (exception is NoTransformationFoundException || exception is CancellationException) throw exception
                ApiResponse(errors = ErrorResponse("", response.status.value), body = null, isSuccess = false)
            }
        } catch (exception: ApiException) {
            val apiError = ErrorResponse(
                "",
                exception.status.value,
                exception.errorCode,
                exception.errorMessage,
                exception.errorDetail
            )
            ApiResponse(errors = apiError, body = null, isSuccess = false)
        } catch (exception: NoTransformationFoundException) {
            ApiResponse(errors = null, body = null, isSuccess = true)
        } catch (exception: Exception) {
            if (exception is CancellationException) throw exception
            authApiClient.storage.logError(exception, "DELETE '$target' FAILED: '${exception.message}'")
            ApiResponse(errors = ErrorResponse("", 0), body = null, isSuccess = false)
        }
        // A failed result is rebuilt with only the title and status. For example, an ApiException
        // with status 404 and an errorCode becomes ErrorResponse("Could not delete place", 404),
        // and the code, message and detail are dropped.
        if (!result.isSuccess) {
            val status = result.errors?.status ?: 0
            result = ApiResponse(
                errors = ErrorResponse("Could not delete place", status),
                body = result.body,
                isSuccess = false
            )
        }
        return result
    }

    suspend fun getPlaces(token: String?): ApiResponse<List<PlaceEntity>> {
        val path = "/routine/api/v1/places"
        val target = AuthApiClient.joinUrl(HttpMethod.GET, path, baseUrl)
        // Both switches are fixed at false. As a result httpClient is always chosen below, and the
        // raw-bytes decoding branch is not taken.
        val decodeRawBody = false
        val usePlainClient = false
        // Every failed attempt decrements the counter; a negative value ends the attempts.
        var retries = 0
        // Keeps the most recent response so that, if the loop runs out, the error can report that
        // response's status text and code instead of 0.
        var lastResponse: HttpResponse? = null
        var result: ApiResponse<List<PlaceEntity>> = run request@{
            while (retries >= 0) {
                try {
                    val client = if (!decodeRawBody && !usePlainClient) {
                        authApiClient.httpClient
                    } else {
                        authApiClient.plainClient
                    }
                    val response = client.request {
                        url(target)
                        headers { authApiClient.addHeaders(this, token) }
                        method = KtorHttpMethod.Get
                    }
                    lastResponse = response
                    // A 206 response is still handled as a normal success. It only sends an
                    // analytics event to the DATADOG provider, tagged with the endpoint path.
                    if (response.status == HttpStatusCode.PartialContent) {
                        authApiClient.trackingDispatcher.track(
                            AnalyticsEvent(4, "PartialResponse", mapOf("endpoint" to path)),
                            ProviderType.DATADOG
                        )
                    }
                    authApiClient.storage.logInfo("GET '$target' SUCCESS")
                    // When enabled, the body is read as raw bytes and passed through
                    // responseDecoder, and the resulting text is parsed as a list of PlaceEntity.
                    // Any failure here falls to the generic handler below.
                    if (decodeRawBody) {
                        val text = authApiClient.responseDecoder.decode(response.body<ByteArray>())
                        val places = authApiClient.json.decodeFromString(
                            ListSerializer(PlaceEntity.serializer()), text
                        )
                        return@request ApiResponse(errors = null, body = places, isSuccess = true)
                    }
                    try {
                        // A 204 means no places and gives success with a null body, not an empty
                        // list, so callers must handle null.
                        if (response.status == HttpStatusCode.NoContent) {
                            return@request ApiResponse(errors = null, body = null, isSuccess = true)
                        }
                        return@request ApiResponse(
                            errors = null, body = response.body<List<PlaceEntity>>(), isSuccess = true
                        )
                    } catch (exception: JsonConvertException) {
                        authApiClient.storage.logWarning("JsonConvertException: ${exception.cause?.message}")
                        // An empty body that fails list parsing is treated as success with a null
                        // body. Other parse failures become error code 1000.
                        if (response.bodyAsText().isEmpty()) {
                            return@request ApiResponse(errors = null, body = null, isSuccess = true)
                        }
                        val apiError = ErrorResponse("", 1000, null, exception.cause?.message ?: "")
                        return@request ApiResponse(errors = apiError, body = null, isSuccess = false)
                    } catch (exception: Exception) {
                        if (exception is NoTransformationFoundException || exception is CancellationException) throw exception
                        return@request ApiResponse(
                            errors = ErrorResponse("", response.status.value), body = null, isSuccess = false
                        )
                    }
                } catch (exception: ApiException) {
                    retries -= 1
                    if (retries < 0) {
                        val apiError = ErrorResponse(
                            "",
                            exception.status.value,
                            exception.errorCode,
                            exception.errorMessage,
                            exception.errorDetail
                        )
                        return@request ApiResponse(errors = apiError, body = null, isSuccess = false)
                    }
                } catch (exception: NoTransformationFoundException) {
                    retries -= 1
                    if (retries < 0) {
                        return@request ApiResponse(errors = null, body = null, isSuccess = true)
                    }
                } catch (exception: Exception) {
                    if (exception is CancellationException) throw exception
                    retries -= 1
                    authApiClient.storage.logError(exception, "GET '$target' FAILED: '${exception.message}'")
                }
            }
            // If no response was ever received, lastResponse is null and the error falls back to
            // an empty description with status 0.
            val apiError = ErrorResponse(
                lastResponse?.status?.description ?: "",
                lastResponse?.status?.value ?: 0
            )
            ApiResponse(errors = apiError, body = null, isSuccess = false)
        }
        val error = result.errors
        // Any result whose error carries status 204 is turned into a success. The error object
        // stays attached, so callers checking only isSuccess will see success.
        if (error != null && error.status == 204) {
            // copy keeps errors and body and changes only isSuccess.
            result = result.copy(isSuccess = true)
        }
        if (!result.isSuccess) {
            result.errors?.title = "Could not get places"
        }
        return result
    }

    /**
     * The place's info.id forms the resource path, so the id has to be set before calling. The
     * whole entity is sent as the JSON body with PUT.
     */
    suspend fun updatePlace(token: String?, place: PlaceEntity): ApiResponse<PlaceEntity> {
        val url = "/routine/api/v1/places/${place.info.id}"
        val target = AuthApiClient.joinUrl(HttpMethod.PUT, url, baseUrl)
        val result: ApiResponse<PlaceEntity> = try {
            val response = authApiClient.httpClient.request {
                url(target)
                headers { authApiClient.addHeaders(this, token) }
                contentType(ContentType.Application.Json)
                setBody(place)
                method = KtorHttpMethod.Put
            }
            authApiClient.storage.logInfo("PUT '$target' SUCCESS")
            try {
                if (response.status == HttpStatusCode.NoContent) {
                    ApiResponse(errors = null, body = null, isSuccess = true)
                } else {
                    // Any non-204 status that reaches here is parsed as the updated PlaceEntity
                    // returned by the server.
                    ApiResponse(errors = null, body = response.body<PlaceEntity>(), isSuccess = true)
                }
            } catch (exception: JsonConvertException) {
                authApiClient.storage.logWarning("JsonConvertException: ${exception.cause?.message}")
                // Decodes the body text as UTF-8 only to check whether it is empty; an empty body
                // after a parse failure still counts as success.
                if (response.bodyAsText(Charsets.UTF_8).isEmpty()) {
                    ApiResponse(errors = null, body = null, isSuccess = true)
                } else {
                    val apiError = ErrorResponse("", 1000, null, exception.cause?.message ?: "")
                    ApiResponse(errors = apiError, body = null, isSuccess = false)
                }
            } catch (exception: Exception) {
                // A NoTransformationFoundException rethrown here is caught by the outer handler
                // and reported as success with no body.
                if (exception is NoTransformationFoundException || exception is CancellationException) throw exception
                ApiResponse(errors = ErrorResponse("", response.status.value), body = null, isSuccess = false)
            }
        } catch (exception: ApiException) {
            val apiError = ErrorResponse(
                "",
                exception.status.value,
                exception.errorCode,
                exception.errorMessage,
                exception.errorDetail
            )
            ApiResponse(errors = apiError, body = null, isSuccess = false)
        } catch (exception: NoTransformationFoundException) {
            // The response could not be turned into the requested type, and this is reported as
            // success with a null body rather than as an error.
            ApiResponse(errors = null, body = null, isSuccess = true)
        } catch (exception: Exception) {
            if (exception is CancellationException) throw exception
            authApiClient.storage.logError(exception, "PUT '$target' FAILED: '${exception.message}'")
            ApiResponse(errors = ErrorResponse("", 0), body = null, isSuccess = false)
        }
        if (!result.isSuccess) {
            // Unlike deletePlace, the original status, code, message and detail are kept, and only
            // the title is set on failure.
            result.errors?.title = "Could not update or create place item"
        }
        return result
    }
}
