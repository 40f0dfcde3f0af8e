package app.telvero

import app.analytics.TrackingDestination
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

class ApplianceCapabilitiesClient(
    private val client: AuthApiClient,
    private val analytics: StepperLogger,
) {
    suspend fun fetchCapabilities(token: String, applianceId: String): Result<JsonObject> {
        val endpoint = "/assisted-cooking/api/v1/appliances/$applianceId/capabilities"
        val url = AuthApiClient.joinUrl(HttpMethod.GET, endpoint, client.baseUrl)
        val result: ApiResponse<JsonObject> = run {
            var response: HttpResponse? = null
            // Retries left; every failed attempt counts this down once
            var retries = 0
            // With retries starting at 0, every catch drops it to -1, so this loop makes exactly
            // one attempt.
            while (retries >= 0) {
                try {
                    val httpResponse = client.httpClient.get(url) {
                        headers { client.addHeaders(this, token) }
                    }
                    response = httpResponse
                    // A 206 is still parsed as a full success; it is only tracked here.
                    if (httpResponse.status == HttpStatusCode.PartialContent) {
                        client.eventTracker.track(
                            TrackingEvent(4, "PartialResponse", mapOf("endpoint" to endpoint)),
                            TrackingDestination.DATADOG,
                        )
                    }
                    client.logger.info("GET '$url' SUCCESS")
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
                            // Code 1000 marks a non-empty body that could not be parsed as a
                            // JsonObject.
                            ApiResponse(ErrorResponse("", 1000, null, e.cause?.message ?: ""), null, false)
                        }
                    } catch (e: Exception) {
                        // Any other read failure reports the HTTP status code and no message.
                        ApiResponse(ErrorResponse("", httpResponse.status.value), null, false)
                    }
                } catch (e: ApiException) {
                    retries--
                    if (retries < 0) {
                        return@run ApiResponse(
                            ErrorResponse("", e.statusCode, e.errorCode, e.errorMessage, e.errorDetails),
                            null,
                            false,
                        )
                    }
                } catch (e: io.ktor.client.call.NoTransformationFoundException) {
                    retries--
                    if (retries < 0) {
                        // This failure is turned into a success with no data, which the caller
                        // still rejects because the data is null.
                        return@run ApiResponse(null, null, true)
                    }
                } catch (e: Exception) {
                    retries--
                    client.logger.error(e, "GET '$url' FAILED: '${e.message}'")
                }
            }
            // Reached only after the generic Exception branch. It uses the status of the last
            // response if one was received, or 0 if none was.
            ApiResponse(
                ErrorResponse(response?.status?.description ?: "", response?.status?.value ?: 0),
                null,
                false,
            )
        }
        val capabilities = result.data
        // A 204 or empty-body success carries no data, so it still falls through to the failure
        // path below and is reported as an error.
        if (result.success && capabilities != null) {
            return Result.success(capabilities)
        }
        sendErrorEvent("Get assisted cooking capabilities failed", applianceId, emptyMap(), result)
        return Result.failure(
            Exception(result.error?.code?.toString() ?: "Could not fetch assisted cooking capabilities v2")
        )
    }
}
