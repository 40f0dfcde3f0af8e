package app.telvero

import app.auth.network.ApiException
import app.auth.network.AuthApiClient
import app.auth.network.HttpMethod
import app.connectivity2.FeatureArea
import app.api.ApiResponse
import app.api.ErrorResponse
import app.ui11.ErrorHandler
import app.lovesurvey.LoveSurveyRequest
import app.lovesurvey.SurveyContinuation
import app.stepper.StepperLogger
import app.support.FailureOutcome
import app.support.OneError
import app.support.ProbeResultSuccess
import app.support.Suspendable
import app.ui10.logDebug
import app.ui10.logError
import app.ui10.logException
import io.ktor.client.call.NoTransformationFoundException
import io.ktor.client.call.body
import io.ktor.client.request.put
import io.ktor.client.request.setBody
import io.ktor.client.statement.HttpResponse
import io.ktor.http.ContentType
import io.ktor.http.HttpStatusCode
import io.ktor.http.contentType
import io.ktor.serialization.JsonConvertException
import io.ktor.utils.io.charsets.Charsets

class ApplianceCapabilitiesClient(
    private val client: AuthApiClient,
    private val analytics: StepperLogger,
) {

    suspend fun submitLoveSurvey(
        cookingApplianceId: String,
        sessionId: String,
        clientRequestData: SurveyContinuation,
    ): Suspendable {
        val loveSurveyReq = LoveSurveyRequest(clientRequestData = clientRequestData)
        val url = AuthApiClient.urlForMethodAndPath(
            HttpMethod.PUT,
            "/assisted-cooking/api/v1/love-survey",
            client.config.environment.baseUrl,
        )

        val response = try {
            val response: HttpResponse = client.client.put(url) {
                client.addAuthHeaders(headers, cookingApplianceId)
                contentType(ContentType.Application.Json)
                setBody(loveSurveyReq)
            }
            client.storage.logDebug("PUT '$url' SUCCESS")
            // NoContent skips body reading because there is nothing to read.
            if (response.status == HttpStatusCode.NoContent) {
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
                        // converter's cause message is kept in details.
                        val err = ErrorResponse(
                            message = "",
                            code = 1000,
                            details = e.cause?.message.orEmpty(),
                        )
                        ApiResponse(
                            errorResponse = err,
                            success = false,
                        )
                    }
                } catch (e: Exception) {
                    // Any other body-read failure reports the HTTP status as the code, for example
                    // 500.
                    ApiResponse(
                        errorResponse = ErrorResponse(message = "", code = response.status.value),
                        success = false,
                    )
                }
            }
        } catch (e: ApiException) {
            // The server's error code and the HTTP status are kept as separate fields.
            ApiResponse(
                errorResponse = ErrorResponse(
                    message = "",
                    code = e.error.code,
                    httpCode = e.code,
                    details = e.details,
                    reason = e.reason,
                ),
                success = false,
            )
        } catch (e: NoTransformationFoundException) {
            ApiResponse(success = true)
        } catch (e: Exception) {
            // Only this catch-all logs the exception object itself; its code 0 means no server
            // error code is available.
            client.storage.logException(e, "PUT '$url' FAILED: '${e.message}'")
            ApiResponse(
                errorResponse =
                    ErrorResponse(message = "", code = 0),
                success = false,
            )
        }
        // Only a successful response that also carries a body maps to ProbeResultSuccess.
        // NoContent, an empty body and NoTransformationFoundException all give success with null
        // data, so they take the failure branch here.
        if (response.success && response.data != null) {
            return ProbeResultSuccess
        } else {
            val errorMessage = "Something went wrong with Assisted cooking love survey api"
            sendErrorEvent(message = errorMessage, sessionId = sessionId, response = response)
            // The failure message is the numeric error code when there is one. For example, it is
            // "1000" for an unreadable body or "0" for a transport failure; otherwise the generic
            // text is used.
            return FailureOutcome(
                error = OneError(message = response.errorResponse?.code?.toString() ?: errorMessage)
            )
        }
    }

    fun sendErrorEvent(
        message: String,
        sessionId: String,
        additionalProperties: Map<String, String> = emptyMap(),
        response: ApiResponse
    ) {
        analytics.log(
            message = message,
            featureArea = FeatureArea.Taste,
            additionalParameters = response.errorResponse?.let {
                // Response fields are added after additionalProperties, so they override keys with
                // the same name. Error and detail are added only when non-null. Without an
                // errorResponse, additionalProperties is sent unchanged.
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
