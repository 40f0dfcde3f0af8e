/*
 * Client for an assisted-cooking backend: three methods read capabilities, navigation categories
 * and recently used dishes for one appliance, and one method submits a love survey by PUT. Each
 * request builds its URL from a base URL held by the injected AuthApiClient and sends auth headers
 * built from the caller's token or session id. The HTTP outcome, or any exception, is turned into
 * an ApiResponse, which is then mapped to the method's own return type. Failure paths end in
 * sendErrorEvent, which logs through the StepperLogger with the error response's fields merged
 * into the parameters. The three methods that call Ktor directly rethrow CancellationException so
 * coroutine cancellation is not turned into an error result.
 */
package app.telvero

import app.connectivity2.ProviderType as TrackingDestination
import tracking.TrackingEvent
import app.api.ApiResponse
import app.api.ErrorResponse
import app.auth.network.ApiException
import app.auth.network.AuthApiClient
import app.auth.network.HttpMethod
import app.stepper.StepperLogger
import io.ktor.client.call.body
import io.ktor.client.request.get
import io.ktor.client.request.headers
import io.ktor.client.statement.HttpResponse
import io.ktor.client.statement.bodyAsText
import io.ktor.http.HttpStatusCode
import io.ktor.serialization.JsonConvertException
import kotlinx.serialization.json.JsonObject
import app.connectivity2.ProviderType
import io.ktor.client.call.NoTransformationFoundException as ClientCallException
import cookingentity.WelveViaCategoryEntity
import di.scope.DependencyScope
import app.analytics.LogEvent
import io.ktor.http.encodeURLParameter
import app.ui10.logDebug
import app.ui10.logError
import logging.logWarning
import extensions.trackEvent
import results.failureResult
import app.result.failedResult
import javax.inject.Inject
import app.connectivity2.FeatureArea
import app.ui11.ErrorHandler2 as ErrorHandler
import app.lovesurvey.LoveSurveyRequest
import app.lovesurvey.SurveyContinuation
import app.support.FailureOutcome
import app.support.OneError
import app.support.ProbeResultSuccess
import app.support.Suspendable
import app.ui10.logDebug
import app.ui10.logError
import app.ui10.logException
import io.ktor.client.call.NoTransformationFoundException
import io.ktor.client.request.put
import io.ktor.client.request.setBody
import io.ktor.http.ContentType
import io.ktor.http.contentType
import io.ktor.utils.io.charsets.Charsets
import kotlin.coroutines.cancellation.CancellationException

/**
 * Holds no mutable state of its own; all HTTP, logging and tracking go through the injected
 * AuthApiClient, and error analytics through the StepperLogger.
 */
class ApplianceCapabilitiesClient(
    private val client: AuthApiClient,
    private val analytics: StepperLogger,
) {
    /**
     * Succeeds only when the response succeeded and carried a body. A 204 gives ApiResponse(null,
     * null, true), so capabilities is null and the method still returns a failure, with the
     * fallback text "Could not fetch assisted cooking capabilities v2" because there is no error
     * code.
     */
    suspend fun fetchCapabilities(token: String, applianceId: String): Result<JsonObject> {
        val endpoint = "/assisted-cooking/api/v1/appliances/$applianceId/capabilities"
        val url = AuthApiClient.joinUrl(HttpMethod.GET, endpoint, client.baseUrl)
        // The run block yields the ApiResponse either through return@run or, after the loop ends,
        // through the fallback at its end.
        val result: ApiResponse<JsonObject> = run {
            // Keeps the most recent HttpResponse so the fallback error can report its status.
            var response: HttpResponse? = null
            // Retries left; every failed attempt counts this down once
            var retries = 0
            // With retries starting at 0 the body runs once; each catch lowers it to -1, which
            // either returns at once or ends the loop.
            while (retries >= 0) {
                try {
                    val httpResponse = client.httpClient.get(url) {
                        headers { client.addHeaders(this, token) }
                    }
                    response = httpResponse
                    // A 206 is still treated as success, but an event with the endpoint path is
                    // first sent to Datadog.
                    if (httpResponse.status == HttpStatusCode.PartialContent) {
                        client.eventTracker.track(
                            TrackingEvent(4, "PartialResponse", mapOf("endpoint" to endpoint)),
                            TrackingDestination.DATADOG,
                        )
                    }
                    client.logger.info("GET '$url' SUCCESS")
                    // Body parsing has its own try so parse failures are mapped here rather than
                    // falling into the outer catches.
                    return@run try {
                        if (httpResponse.status != HttpStatusCode.NoContent) {
                            ApiResponse(null, httpResponse.body<JsonObject>(), true)
                        } else {
                            ApiResponse(null, null, true)
                        }
                    } catch (e: JsonConvertException) {
                        client.logger.warning("JsonConvertException: ${e.cause?.message}")
                        // An empty body that fails to parse still counts as success
                        if (httpResponse.bodyAsText().isEmpty()) {
                            ApiResponse(null, null, true)
                        } else {
                            // Code 1000 marks a non-empty body that could not be read as a
                            // JsonObject; the converter's cause message goes in the last field.
                            ApiResponse(ErrorResponse("", 1000, null, e.cause?.message ?: ""), null, false)
                        }
                    } catch (e: CancellationException) {
                        // Cancellation is rethrown so it is not caught by the broader Exception
                        // clause below.
                        throw e
                    } catch (e: Exception) {
                        // Any other parse error keeps the HTTP status code, for example 200, as
                        // the error code.
                        ApiResponse(ErrorResponse("", httpResponse.status.value), null, false)
                    }
                } catch (e: ApiException) {
                    // The ApiException's status, error code, message and details are copied into
                    // the ErrorResponse.
                    retries--
                    if (retries < 0) {
                        return@run ApiResponse(
                            ErrorResponse("", e.statusCode, e.errorCode, e.errorMessage, e.errorDetails),
                            null,
                            false,
                        )
                    }
                } catch (e: io.ktor.client.call.NoTransformationFoundException) {
                    // A missing transformation counts as success with no data, which later fails
                    // the null check and is reported as a failure.
                    retries--
                    if (retries < 0) {
                        return@run ApiResponse(null, null, true)
                    }
                } catch (e: CancellationException) {
                    throw e
                } catch (e: Exception) {
                    // Only this path logs the exception; with retries now -1 the loop exits and
                    // the fallback below builds the error.
                    retries--
                    client.logger.error(e, "GET '$url' FAILED: '${e.message}'")
                }
            }
            // Uses the last received response's status if there was one, otherwise an empty
            // description and code 0.
            ApiResponse(
                ErrorResponse(response?.status?.description ?: "", response?.status?.value ?: 0),
                null,
                false,
            )
        }
        val capabilities = result.data
        if (result.success && capabilities != null) {
            return Result.success(capabilities)
        }
        // The error event is logged with the appliance id in the sessionId slot and no extra
        // properties.
        sendErrorEvent("Get assisted cooking capabilities failed", applianceId, emptyMap(), result)
        // The exception message is the error code as text when one exists, e.g. "1000" for an
        // unreadable body or the ApiException's status code.
        return Result.failure(
            Exception(result.error?.code?.toString() ?: "Could not fetch assisted cooking capabilities v2")
        )
    }

    /** GET /assisted-cooking/api/v1/appliances/{applianceId}/navigation */
    public suspend fun fetchNavigation(
        sessionId: String,
        applianceId: String,
        language: String,
        country: String,
        brand: String?,
    ): Result<List<WelveViaCategoryEntity>> {
        // Locale.ROOT keeps case conversion independent of the device locale; for example "EN" and
        // "us" become "en" and "US".
        val normalizedLanguage = language.lowercase(java.util.Locale.ROOT)
        val normalizedCountry = country.uppercase(java.util.Locale.ROOT)

        // Joined as a locale code such as "en-US".
        val locParam = "$normalizedLanguage-$normalizedCountry"

        val query = buildString {
            append("/assisted-cooking/api/v1/appliances/").append(applianceId)
            append("/navigation?localeCode=").append(locParam)
            if (brand != null) {
                // Only the brand is URL-encoded; the appliance id and locale go into the path and
                // query as they are.
                append("&brand=").append(brand.encodeURLParameter())
            }
        }
        // The base URL here comes from DependencyScope.baseUrl(client) rather than client.baseUrl.
        val url = AuthApiClient.joinUrl(HttpMethod.GET, query, DependencyScope.baseUrl(client))
        // Last received response, used for the error status when a later step fails
        var lastResponse: HttpResponse? = null
        // A single attempt with no retry loop; every outcome is folded into one ApiResponse.
        val result: ApiResponse<List<WelveViaCategoryEntity>> = try {
            val response = client.client.get(url) {
                client.addAuthHeaders(headers,sessionId)

            }
            lastResponse = response
            // Partial responses are reported to Datadog
            if (response.status == HttpStatusCode.PartialContent) {
                client.eventTracker.trackEvent(
                    LogEvent(4, "PartialResponse", mapOf("endpoint" to query)),
                    ProviderType.DATADOG
                )
            }
            client.logger.logDebug("GET '$url' SUCCESS")
            if (response.status == HttpStatusCode.NoContent) {
                ApiResponse(null, null, true)
            } else {
                try {
                    ApiResponse(null, response.body<List<WelveViaCategoryEntity>>(), true)
                } catch (e: JsonConvertException) {
                    client.logger.logWarning("JsonConvertException: ${e.cause?.message}")
                    // An empty body that cannot be parsed counts as an empty result
                    if (response.bodyAsText().isEmpty()) {
                        ApiResponse(null, null, true)
                    } else {
                        ApiResponse(ErrorResponse("", 1000, detailedErrorMessage = e.cause?.message ?: ""), null, false)
                    }
                } catch (e: CancellationException) {
                    throw e
                } catch (e: Exception) {
                    ApiResponse(ErrorResponse("", response.status.value), null, false)
                }
            }
        } catch (e: ApiException) {
            // The status code is taken through DependencyScope.statusCode(e) instead of a field on
            // the exception.
            ApiResponse(
                ErrorResponse("", DependencyScope.statusCode(e), e.errorCode, e.errorMessage, e.errorDetails),
                null,
                false
            )
        } catch (e: ClientCallException) {
            // Treated as success with null data, so the null check below still reports a failure.
            ApiResponse(null, null, true)
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            // lastResponse is set only if the GET returned before the failure, for example when
            // rereading the body as text throws.
            client.logger.logError(e, "GET '$url' FAILED: '${e.message}'")
            ApiResponse(
                ErrorResponse(lastResponse?.status?.description ?: "", lastResponse?.status?.value ?: 0),
                null,
                false
            )
        }

        val list = result.data
        if (result.success && list != null) {
            return Result.success(list)
        }
        // The error parameters hold the unencoded locale code and brand; brand is left out when
        // null.
        val params = buildMap {
            put("localeCode", locParam)
            if (brand != null) {
                put("brand", brand)
            }
        }
        sendErrorEvent("Get assisted cooking navigation failed", applianceId, params, result)
        val message = result.error?.code?.toString() ?: "Could not fetch assisted cooking programs v2"
        // Same message rule as fetchCapabilities: the error code as text, otherwise a fixed
        // fallback.
        return failureResult(message)
    }

    suspend fun getRecentlyUsedDishes(
        authToken: String,
        applianceCi: String
    ): List<WelveViaRecentlyUsedDishEntity> {
        val path = "/assisted-cooking/api/v1/appliances/$applianceCi/recent-programs"
        // Sending, parsing and error mapping are left to sendGetAndParse; this method only checks
        // the outcome.
        val response = client.sendGetAndParse<List<WelveViaRecentlyUsedDishEntity>>(path, authToken)
        val results = response.data
        if (response.success && results != null) {
            return results
        }
        sendErrorEvent("getRecentlyUsedDishes failed", applianceCi, emptyMap(), response)
        // On failure the message is the error code as text when present, otherwise a fixed
        // sentence.
        return failedResult(
            response.errorResponse?.code?.toString() ?: "Could not fetch assisted cooking recently used dishes"
        )
    }

    suspend fun submitLoveSurvey(
        cookingApplianceId: String,
        sessionId: String,
        clientRequestData: SurveyContinuation,
    ): Suspendable {
        // The survey continuation is wrapped as the request body's clientRequestData.
        val loveSurveyReq = LoveSurveyRequest(clientRequestData = clientRequestData)
        // This URL takes its base from client.config.environment.baseUrl.
        val url = AuthApiClient.urlForMethodAndPath(
            HttpMethod.PUT,
            "/assisted-cooking/api/v1/love-survey",
            client.config.environment.baseUrl,
        )

        val response = try {
            // The request is sent as JSON with the session's auth headers.
            val response: HttpResponse = client.client.put(url) {
                client.addAuthHeaders(headers, sessionId)
                contentType(ContentType.Application.Json)
                setBody(loveSurveyReq)
            }
            client.storage.logDebug("PUT '$url' SUCCESS")
            if (response.status == HttpStatusCode.NoContent) {
                // A 204 counts as a successful submission with no data.
                ApiResponse(success = true)
            } else {
                try {
                    ApiResponse(
                        success = true,
                        data = response.body<String>()
                    )
                } catch (e: JsonConvertException) {
                    client.storage.logError("JsonConvertException: ${e.cause?.message}")
                    // An empty raw body still counts as a successful submission
                    val data = ErrorHandler.parse(
                        response = response,
                        charset = Charsets.UTF_8
                    )
                    if (data.isEmpty()) {
                        ApiResponse(success = true)
                    } else {
                        // Code 1000 marks a non-empty body that could not be read as a String. The
                        // converter's cause message is kept in detail.
                        val err = ErrorResponse(
                            message = "",
                            code = 1000,
                            detail = e.cause?.message.orEmpty(),
                        )
                        ApiResponse(
                            errorResponse = err,
                            success = false,
                        )
                    }
                } catch (e: CancellationException) {
                    throw e
                } catch (e: Exception) {
                    ApiResponse(
                        errorResponse = ErrorResponse(message = "", code = response.status.value),
                        success = false,
                    )
                }
            }
        } catch (e: ApiException) {
            // Besides the status and error code, the exception's details and reason are copied
            // into the ErrorResponse.
            ApiResponse(
                errorResponse = ErrorResponse(
                    message = "",
                    code = e.statusCode,
                    detailedErrorCode = e.errorCode,
                    detail = e.details,
                    detailedErrorMessage = e.reason,
                ),
                success = false,
            )
        } catch (e: NoTransformationFoundException) {
            // As in fetchNavigation, a missing transformation is treated as a successful call.
            ApiResponse(success = true)
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            client.storage.logException(e, "PUT '$url' FAILED: '${e.message}'")
            // Code 0 is used because this method does not keep the last response for a status.
            ApiResponse(
                errorResponse =
                    ErrorResponse(message = "", code = 0),
                success = false,
            )
        }
        // Any successful response maps to ProbeResultSuccess, with or without a body.
        // NoContent, an empty body and NoTransformationFoundException all give success with null
        // data, so they also take the success branch here.
        if (response.success) {
            return ProbeResultSuccess
        } else {
            val errorMessage = "Something went wrong with Assisted cooking love survey api"
            // Logged under the caller's session id with no additional properties.
            sendErrorEvent(message = errorMessage, sessionId = sessionId, response = response)
            // The error type is always "GenericError"; the message is the error code as text, or
            // the fixed sentence when there is none.
            return FailureOutcome(
                error = OneError(type = "GenericError", message = response.errorResponse?.code?.toString() ?: errorMessage)
            )
        }
    }

    /**
     * Error-reporting method shared by every request method; it logs under FeatureArea.Taste with
     * the given session id.
     */
    fun sendErrorEvent(
        message: String,
        sessionId: String,
        additionalProperties: Map<String, String> = emptyMap(),
        response: ApiResponse<*>
    ) {
        analytics.log(
            message = message,
            featureArea = FeatureArea.Taste,
            additionalParameters = response.errorResponse?.let {
                // When the response has an error, its message, and its error and detail when
                // non-null, are added; on a key clash these added values replace those in
                // additionalProperties, and without an error only additionalProperties is sent.
                additionalProperties + buildMap<String, String> {
                    put("response_message", it.message)
                    it.error?.let { put("response_error", it) }
                    it.detail?.let { put("reponse_detail", it) }
                }
            } ?: additionalProperties,
            sessionId = sessionId
        )
    }
}
