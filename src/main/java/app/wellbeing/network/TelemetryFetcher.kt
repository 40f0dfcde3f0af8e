/*
 * Fetches indoor air quality telemetry for one appliance over a time range. Cloud appliances are
 * queried through the appliance API with millisecond timestamps, and the response is converted to
 * the common entity. Other appliances are queried through the telemetry API with UTC date-time
 * strings. Both paths build a URL from the client's base URL and go through the shared generic
 * fetch, which runs the GET, decodes the body and turns failures into an unsuccessful ApiResponse
 * instead of throwing.
 */
package app.wellbeing.network

import tracking.TrackingEvent
import app.api.ApiResponse
import app.api.ErrorResponse
import app.appliance.model.ApplianceType
import app.auth.network.ApiException
import app.auth.network.AuthApiClient
import app.auth.network.HttpMethod
import app.connectivity2.ProviderType
import kotlinx.datetime.Instant as InstantWrapper
import kotlinx.datetime.TimeZone as TimeZoneValue
import io.ktor.serialization.JsonConvertException
import app.ui10.logError
import app.ui10.logException
import app.ui10.logInfo
import kotlinx.datetime.toLocalDateTime
import extensions.track
import io.ktor.client.request.url
import io.ktor.client.call.NoTransformationFoundException as CallException
import kotlin.coroutines.cancellation.CancellationException
import kotlin.reflect.javaType
import kotlin.reflect.typeOf
import kotlinx.serialization.serializer
import app.screens2.toPayload as toIndoorAirQualityEntity
import io.ktor.http.HttpMethod as RequestMethod
import io.ktor.http.HttpStatusCode as StatusCode
import io.ktor.client.request.HttpRequestBuilder as RequestBuilder
import io.ktor.client.statement.bodyAsText
import shared.network.baseUrlOf
import shared.network.statusCodeOf
import io.ktor.client.statement.HttpStatement as RequestStatement
import io.ktor.client.statement.HttpResponse as ServerResponse
import io.ktor.util.reflect.TypeInfo
import wellbeing.Period
import wellbeing2.ECPIndoorAirQualityEntity
import wellbeing2.IndoorAirQualityEntity

/**
 * Loads appliance air quality telemetry, either from the appliance API (cloud appliances)
 * or from the telemetry API.
 */
class TelemetryFetcher(
    private val client: AuthApiClient,
) {

    suspend fun fetchTelemetry(
        headerValue: String,
        applianceId: String,
        applianceType: ApplianceType,
        startDate: InstantWrapper,
        endDate: InstantWrapper,
        properties: String,
        period: Period?,
    ): ApiResponse<IndoorAirQualityEntity> {
        // Only the cloud branch returns early; every other appliance type falls through to the
        // telemetry API below.
        if (applianceType.isCloud()) {
            val startMs = startDate.toEpochMillis()
            val endMs = endDate.toEpochMillis()
            // A null period leaves the view parameter without a value from value().
            val aggregateParam = period?.value()
            val path =
                "/appliance/api/v2/appliances/$applianceId/telemetries" +
                    "?fromTimestamp=$startMs&toTimestamp=$endMs" +
                    "&view=${aggregateParam}&properties=$properties"
            val url = AuthApiClient.buildUrl(HttpMethod.GET, path, baseUrlOf(client))
            // The raw path is passed separately so partial-response tracking reports the endpoint
            // without the query's host part.
            val cloudResult = fetch<ECPIndoorAirQualityEntity>(url, path, headerValue)

            // The cloud entity is converted to the common entity type
            return ApiResponse(
                isSuccess = cloudResult.isSuccess,
                result = toIndoorAirQualityEntity(cloudResult.result),
                response = cloudResult.response,
            )
        }
        // The time zone is fixed to UTC, so an instant of 1970-01-01T00:00:01Z becomes the string
        // 1970-01-01T00:00:01 whatever the device's zone.
        val startStr = startDate.toLocalDateTime(TimeZoneValue.UTC)
        val endStr = endDate.toLocalDateTime(TimeZoneValue.UTC)
        val path =
            "/telemetry/api/v2/appliance/$applianceId" +
                "?startDateTime=$startStr&endDateTime=$endStr" +
                "&aggregateLevel=${period}&properties=${properties}"
        val url = AuthApiClient.buildUrl(HttpMethod.GET, path, baseUrlOf(client))
        // Called with default arguments, so one attempt with the plain HTTP client and no
        // decryption.
        return fetch<IndoorAirQualityEntity>(url, path, headerValue)
    }

    /**
     * Performs a GET request and decodes the body as [T].
     * Failed attempts are repeated while [retries] allows it.
     */
    @OptIn(ExperimentalStdlibApi::class)
    private suspend inline fun <reified T : Any> fetch(
        fullUrl: String,
        path: String,
        headerValue: String,
        retries: Int = 0,
        encrypted: Boolean = false,
        secure: Boolean = false,
    ): ApiResponse<T> {
        // With retries = 2 the loop allows up to three attempts; each failed attempt lowers the
        // counter until it drops below zero.
        var attemptsLeft = retries
        // Kept outside the loop so the final error can report the last received status; it stays
        // null if execute never returned.
        var response: ServerResponse? = null
        while (attemptsLeft >= 0) {
            try {
                // Either flag selects the secure client, but only encrypted changes how the body
                // is read.
                val httpClient = if (encrypted || secure) client.secureHttpClient else client.httpClient
                val request = RequestBuilder()
                request.url(fullUrl)
                client.addHeaders(request.headers, headerValue)
                request.method = RequestMethod.Get
                val httpResponse = RequestStatement(request, httpClient).execute()
                response = httpResponse

                // A 206 is tracked but still decoded and returned as a success.
                if (httpResponse.status == StatusCode.PartialContent) {
                    client.tracker.track(
                        TrackingEvent(4, "PartialResponse", mapOf("endpoint" to path)),
                        ProviderType.DATADOG,
                    )
                }
                client.logger.logInfo("GET '$fullUrl' SUCCESS")

                // The encrypted body is read as raw bytes, decrypted to text and decoded with the
                // kotlinx serializer for T rather than the client's content negotiation.
                if (encrypted) {
                    val decryptor = client.decryptor
                    val byteType = typeOf<ByteArray>()
                    val bytes = httpResponse.call.bodyNullable(
                        TypeInfo(ByteArray::class, byteType),
                    ) as ByteArray
                    val text = decryptor.decrypt(bytes)
                    val data = client.json.decode(text, serializer<T>())
                    return ApiResponse(null, data, true)
                }

                // In the plain path this inner try catches decoding failures itself, so they
                // return at once and are never retried.
                try {
                    // A 204 has no body to decode, so it returns success with null data.
                    if (httpResponse.status == StatusCode.NoContent) {
                        return ApiResponse(null, null, true)
                    }
                    val type = typeOf<T>()
                    val data = httpResponse.call.bodyNullable(
                        TypeInfo(T::class, type),
                    ) as T
                    return ApiResponse(null, data, true)
                } catch (e: JsonConvertException) {
                    client.logger.logError("JsonConvertException: ${e.cause?.message}")
                    // An empty body is treated as a successful response without data
                    val text = httpResponse.bodyAsText()
                    // A body that fails to convert but is empty counts as success; non-empty text
                    // gives error code 1000 with the cause message.
                    return if (text.isEmpty()) {
                        ApiResponse(null, null, true)
                    } else {
                        ApiResponse(ErrorResponse("", 1000, message = e.cause?.message ?: ""), null, false)
                    }
                } catch (e: CancellationException) {
                    // Rethrown before the generic handler, since CancellationException is an
                    // Exception and must keep coroutine cancellation propagating.
                    throw e
                } catch (e: Exception) {
                    // Any other decoding failure reports the HTTP status code of the received
                    // response.
                    return ApiResponse(ErrorResponse("", httpResponse.status.value), null, false)
                }
            } catch (e: ApiException) {
                // The ApiException's status and error fields are returned only once attempts run
                // out; otherwise the loop tries again.
                if (--attemptsLeft < 0) {
                    return ApiResponse(
                        ErrorResponse("", statusCodeOf(e), e.errorCode, e.errorMessage, e.errorDetail),
                        null,
                        false,
                    )
                }
            } catch (e: CallException) {
                // Running out of attempts here yields success with no data, not an error.
                if (--attemptsLeft < 0) {
                    return ApiResponse(null, null, true)
                }
            } catch (e: CancellationException) {
                throw e
            } catch (e: Exception) {
                // The count is lowered explicitly because this branch never returns; when the loop
                // ends the status-based error below is built.
                attemptsLeft--
                client.logger.logException(e, "GET '$fullUrl' FAILED: '${e.message}'")
            }
        }
        // All attempts failed: report the status of the last response, if any
        return ApiResponse(
            ErrorResponse(response?.status?.description ?: "", response?.status?.value ?: 0),
            null,
            false,
        )
    }
}
