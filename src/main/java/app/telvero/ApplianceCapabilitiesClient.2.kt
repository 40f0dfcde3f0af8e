package app.telvero

import app.api.ApiResponse
import app.api.ErrorResponse
import app.auth.network.ApiException
import app.auth.network.AuthApiClient
import app.auth.network.HttpMethod
import app.connectivity2.ProviderType
import app.stepper.StepperLogger
import clientcall.ClientCallException
import cookingentity.WelveViaCategoryEntity
import di.scope.DependencyScope
import events.LogEvent
import io.ktor.client.call.body
import io.ktor.client.request.get
import io.ktor.client.statement.HttpResponse
import io.ktor.client.statement.bodyAsText
import io.ktor.http.HttpStatusCode
import io.ktor.http.encodeURLParameter
import io.ktor.serialization.JsonConvertException
import logging.logDebug
import logging.logError
import logging.logWarning
import logging.trackEvent
import results.failureResult

class ApplianceCapabilitiesClient(
    private val client: AuthApiClient,
    private val analytics: StepperLogger,
) {

    /** GET /assisted-cooking/api/v1/appliances/{applianceId}/navigation */
    public suspend fun fetchNavigation(
        sessionId: String,
        applianceId: String,
        language: String,
        country: String,
        brand: String?,
    ): Result<List<WelveViaCategoryEntity>> {
        val normalizedLanguage = language.lowercase(java.util.Locale.ROOT)
        val normalizedCountry = country.uppercase(java.util.Locale.ROOT)

        // Example: language "EN" and country "gb" give "en-GB".
        val locParam = "$normalizedLanguage-$normalizedCountry"

        val query = buildString {
            append("/assisted-cooking/api/v1/appliances/").append(applianceId)
            append("/navigation?localeCode=").append(locParam)
            if (brand != null) {
                // Only brand is URL-encoded; applianceId and the locale code go into the URL as
                // given.
                append("&brand=").append(brand.encodeURLParameter())
            }
        }
        val url = AuthApiClient.joinUrl(HttpMethod.GET, query, DependencyScope.baseUrl(client))
        // Last received response, used for the error status when a later step fails
        var lastResponse: HttpResponse? = null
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
                        // 1000 marks a body that is present but cannot be parsed; it is not an
                        // HTTP status.
                        ApiResponse(ErrorResponse("", 1000, message = e.cause?.message ?: ""), null, false)
                    }
                } catch (e: Exception) {
                    ApiResponse(ErrorResponse("", response.status.value), null, false)
                }
            }
        } catch (e: ApiException) {
            ApiResponse(
                ErrorResponse("", DependencyScope.statusCode(e), e.errorCode, e.errorMessage, e.errorDetails),
                null,
                false
            )
        } catch (e: ClientCallException) {
            // ClientCallException is mapped to success with no data, which fetchNavigation then
            // reports as a failure.
            ApiResponse(null, null, true)
        } catch (e: Exception) {
            // lastResponse is null if the request itself threw, so the status falls back to "" and
            // 0.
            client.logger.logError(e, "GET '$url' FAILED: '${e.message}'")
            ApiResponse(
                ErrorResponse(lastResponse?.status?.description ?: "", lastResponse?.status?.value ?: 0),
                null,
                false
            )
        }

        val list = result.data
        // A successful call with no data (204, an empty unparsable body, or a ClientCallException)
        // still fails here, because the list is null.
        if (result.success && list != null) {
            return Result.success(list)
        }
        // The parameters are reported raw, without the URL encoding applied to the query.
        val params = buildMap {
            put("localeCode", locParam)
            if (brand != null) {
                put("brand", brand)
            }
        }
        reportFailure("Get assisted cooking navigation failed", applianceId, params, result)
        // The failure message is the numeric status code when one exists, so callers may parse it.
        val message = result.error?.statusCode?.toString() ?: "Could not fetch assisted cooking programs v2"
        return failureResult(message)
    }

}
