package app.flow

import app.api.ApiResponse
import app.api.ApiResponseEmpty
import app.api.ErrorResponse
import app.auth.network.AuthApiClient
import app.auth.network.HttpMethod
import care.velribex.dto.LMFavoriteSuggestionDto
import io.ktor.client.request.get
import io.ktor.client.request.put
import io.ktor.client.request.setBody
import io.ktor.client.statement.bodyAsText
import io.ktor.http.ContentType
import io.ktor.http.contentType
import io.ktor.http.isSuccess
import kotlinx.coroutines.CancellationException
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.put

/**
 * The learning machine's suggestion service: the favorite suggestion for an appliance and the
 * status the user gave a suggestion. Calls go to the configured base address under each call's own
 * name (placeholder paths).
 */
class FlowDataSource(private val api: AuthApiClient) {

    /** The favorite suggestion for the appliance [applianceId]. */
    suspend fun fetchSuggestion(authToken: String, applianceId: String): ApiResponse<LMFavoriteSuggestionDto> = try {
        val response = api.client.get(AuthApiClient.joinUrl(HttpMethod.GET, "/fetchSuggestion/$applianceId", api.baseUrl)) {
            api.addAuthHeaders(headers, authToken)
        }
        if (response.status.isSuccess()) {
            ApiResponse(null, api.json.decodeFromString<LMFavoriteSuggestionDto>(response.bodyAsText()), true)
        } else {
            ApiResponse(ErrorResponse(response.bodyAsText(), response.status.value), null, false)
        }
    } catch (e: CancellationException) {
        throw e
    } catch (e: Exception) {
        ApiResponse(ErrorResponse(e.message ?: "fetchSuggestion failed"), null, false)
    }

    /** Sets the [status] of the suggestion of kind [type] for the appliance [applianceId]. */
    suspend fun updateStatus(authToken: String, applianceId: String, type: String, status: String): ApiResponseEmpty = try {
        val response = api.client.put(AuthApiClient.joinUrl(HttpMethod.PUT, "/updateStatus/$applianceId", api.baseUrl)) {
            api.addAuthHeaders(headers, authToken)
            contentType(ContentType.Application.Json)
            setBody(buildJsonObject {
                put("type", type)
                put("status", status)
            }.toString())
        }
        if (response.status.isSuccess()) {
            ApiResponseEmpty(success = true)
        } else {
            ApiResponseEmpty(success = false, errorResponse = ErrorResponse(response.bodyAsText(), response.status.value))
        }
    } catch (e: CancellationException) {
        throw e
    } catch (e: Exception) {
        ApiResponseEmpty(success = false, errorResponse = ErrorResponse(e.message ?: "updateStatus failed"))
    }
}
