/*
 * Fetches one legal document for a document type and country with an authenticated GET and returns
 * the outcome as an ApiResponse instead of throwing. getLegalDocuments builds the URL from the
 * client's base URL, sends the request with auth headers tied to the correlation id, then turns
 * the HTTP status and body into either data or an ErrorResponse. The retry counter starts at zero,
 * so the first failed attempt drives it negative and the loop ends at the next check. Every
 * failing result gets a context label before it is returned.
 */
package legaldocument

import app.api.ApiResponse
import app.api.ErrorResponse
import app.auth.network.AuthApiClient
import app.auth.network.HttpMethod
import app.auth.network.ApiException
import app.connectivity2.ProviderType
import io.ktor.client.call.body
import io.ktor.client.request.HttpRequestBuilder
import io.ktor.client.request.url
import io.ktor.client.statement.HttpResponse
import io.ktor.client.statement.HttpStatement
import io.ktor.client.statement.bodyAsText
import io.ktor.http.HttpStatusCode
import io.ktor.serialization.JsonConvertException
import legal.document.LegalDocumentEntity
import network.ext.baseUrl
import network.ext.statusCode
import tracking.TrackingEvent
import app.ui10.logDebug
import app.ui10.logError
import app.ui10.logWarning
import extensions.track
import io.ktor.client.call.NoTransformationFoundException

/**
 * Gets transport, logging, tracking and JSON decoding from the wrapped AuthApiClient.
 */
class LegalDocumentApi (private val httpClient: AuthApiClient) {

    suspend fun getLegalDocuments(correlationId: String, documentType: String, countryIso: String ) : ApiResponse<LegalDocumentEntity,
            ErrorResponse> {

        // Lowercasing the country means "DE" and "de" request the same path, e.g. documentType
        // "terms" with "DE" gives /legaldocument/api/v1/legaldocuments/terms/de/.
        val path = "/legaldocument/api/v1/legaldocuments/$documentType/${countryIso.lowercase()}/"
        val url = AuthApiClient.joinUrl(HttpMethod.GET, path, httpClient.baseUrl())
        // Zero allows no extra attempts: the first decrement makes it -1, which ends the loop.
        var retries = 0
        // Declared outside the loop so the retries < 0 branch can report the last response's
        // status. If no response ever arrived, that branch reports status 0 with an empty
        // description.
        var response: HttpResponse? = null
        val decodeGzip = false
        val useSecondaryClient = false
        var result: ApiResponse<LegalDocumentEntity, ErrorResponse>

        while (true) {
            // A failed attempt used up the last retry: report the last known HTTP status
            if (retries < 0) {
                result = ApiResponse(
                    errors = ErrorResponse(response?.status?.description ?: "", response?.status?.value ?: 0),
                    data = null,
                    status = false
                )
                break
            }

            try {
                // With both flags false, the primary client is chosen.
                val client = if (!decodeGzip && !useSecondaryClient) httpClient.getClient() else httpClient.getSecondaryClient()
                val builder = HttpRequestBuilder()
                builder.url(url)
                httpClient.addAuthHeaders(builder.headers, correlationId)
                builder.method = app.auth.network.HttpMethod.Get
                val current = HttpStatement(builder, client).execute()
                // Saved before the body is read, so a later failure can still report this status.
                response = current

                // A 206 is only tracked. The body is still decoded and returned as success below.
                if (current.status == HttpStatusCode.PartialContent) {
                    httpClient.getTracker().track(
                        TrackingEvent(4, "PartialResponse", mapOf("endpoint" to path)),
                        ProviderType.DATADOG
                    )
                }
                httpClient.getLogger().logDebug("GET '$url' SUCCESS")

                if (decodeGzip) {
                    val decoder = httpClient.getGzipDecoder()
                    val bytes: ByteArray = current.body()
                    val json = decoder.decode(bytes)
                    result = ApiResponse(
                        data = httpClient.getJsonCodec().decode(json, LegalDocumentEntity.serializer()),
                        errors = null,
                        status = true
                    )
                    break
                }

                result = try {
                    // A 204 has no body to decode, so it yields success with null data.
                    if (current.status != HttpStatusCode.NoContent) {
                        ApiResponse(null, current.body<LegalDocumentEntity>(), true)
                    } else {
                        ApiResponse(null, null, true)
                    }
                } catch (ex: JsonConvertException) {
                    httpClient.getLogger().logError("JsonConvertException: ${ex.cause?.message}")
                    // An empty body that failed to convert counts as success without data
                    if (current.bodyAsText().isEmpty()) {
                        ApiResponse(null, null, true)
                    } else {
                        ApiResponse(
                            errors = ErrorResponse("", 1000, message = ex.cause?.message ?: ""),
                            data = null,
                            status = false
                        )
                    }
                } catch (ex: Exception) {
                    // Any other decoding failure returns the HTTP status code with an empty
                    // description.
                    ApiResponse(ErrorResponse("", current.status.value), null, false)
                }
                break
            } catch (ex: ApiException) {
                // The pre-decrement turns 0 into -1, so the first ApiException ends the loop with
                // the exception's status code, error code, message and details.
                if (--retries < 0) {
                    result = ApiResponse(
                        errors = ErrorResponse("", ex.statusCode(), ex.errorCode, ex.errorMessage, ex.errorDetails),
                        data = null,
                        status = false
                    )
                    break
                }
            } catch (ex: NoTransformationFoundException) {
                if (--retries < 0) {
                    // A NoTransformationFoundException that reaches this handler counts as success
                    // without data.
                    result = ApiResponse(null, null, true)
                    break
                }
            } catch (ex: Exception) {
                // This branch sets no result. The decrement makes the next pass build the error
                // from the last saved response.
                retries--
                httpClient.getLogger().logWarning(ex, "GET '$url' FAILED: '${ex.message}'")
            }
        }

        // Only failures get the context label; successful results are returned unchanged.
        if (!result.status) {
            result.errors?.context = "getLegalDocuments failed"
        }
        return result
    }
}
