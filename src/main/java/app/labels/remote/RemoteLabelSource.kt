/*
 * Both public fetches go through one private GET of /getCompartmentsLabels that sends the auth
 * headers and the appliance id, adding the label type and locale as query parameters only when
 * they are given. A 2xx status yields the decoded body; any other status or thrown exception
 * becomes an error response.
 */
package app.labels.remote

import app.api.ApiResponse
import app.api.ErrorResponse
import app.auth.network.AuthApiClient
import app.auth.network.HttpMethod
import app.care.pelrovo.PelrovoLabelsEntity
import io.ktor.client.call.body
import io.ktor.client.request.get
import io.ktor.client.request.headers
import io.ktor.client.request.parameter
import io.ktor.http.isSuccess
import kotlin.coroutines.cancellation.CancellationException

/**
 * Fetches an appliance's compartment labels from the cloud; any failure comes back as an
 * unsuccessful [ApiResponse] with the HTTP status code (0 when no response came).
 */
class RemoteLabelSource(val httpClient: AuthApiClient) {

    /**
     * Sends neither label type nor locale, so the query holds only the appliance id.
     */
    suspend fun fetchLabel(token: String, applianceId: String): ApiResponse<PelrovoLabelsEntity> =
        get(token, applianceId, null, null)

    suspend fun fetchLabelWith(
        token: String,
        applianceId: String,
        labelType: String,
        locale: String,
    ): ApiResponse<PelrovoLabelsEntity> = get(token, applianceId, labelType, locale)

    private suspend fun get(
        token: String,
        applianceId: String,
        labelType: String?,
        locale: String?,
    ): ApiResponse<PelrovoLabelsEntity> {
        val url = AuthApiClient.joinUrl(HttpMethod.GET, "/getCompartmentsLabels", httpClient.baseUrl)
        return try {
            val response = httpClient.client.get(url) {
                headers { httpClient.addAuthHeaders(this, token) }
                parameter("applianceId", applianceId)
                labelType?.let { parameter("labelType", it) }
                locale?.let { parameter("locale", it) }
            }
            if (response.status.isSuccess()) {
                ApiResponse(data = response.body<PelrovoLabelsEntity>(), errorResponse = null, success = true)
            } else {
                // A 404, say, yields its status description with code 404 as the error.
                ApiResponse(data = null, errorResponse = ErrorResponse(response.status.description, response.status.value), success = false)
            }
        } catch (e: CancellationException) {
            // Rethrown ahead of the general catch so that cancelling the calling coroutine still
            // cancels it instead of turning into a failed response.
            throw e
        } catch (e: Exception) {
            // An exception without a message gives empty error text.
            ApiResponse(data = null, errorResponse = ErrorResponse(e.message ?: "", 0), success = false)
        }
    }
}
