package app.chat

import app.api.ApiResponse
import app.api.ErrorResponse
import app.auth.network.AuthApiClient
import app.provisioning.entity.InstructionsRequestEntity
import io.ktor.client.call.body
import io.ktor.client.request.headers
import io.ktor.client.request.post
import io.ktor.client.request.setBody
import io.ktor.http.ContentType
import io.ktor.http.contentType
import io.ktor.http.isSuccess
import kotlin.coroutines.cancellation.CancellationException
import qualeRo.entity.RCInstructionContentEntity

/**
 * The backend call for an appliance model's instructions that app.sync.AuthHeaderProvider makes:
 * posts the request with the access token to the configured backend and gives the parsed content,
 * or a failure with the HTTP status (a thrown error gives code 0). The path is the call's own name
 * under the base address (no file gives the endpoint).
 */
class AuthConfig(private val apiClient: AuthApiClient) {

    suspend fun fetch(accessToken: String, request: InstructionsRequestEntity): ApiResponse<RCInstructionContentEntity> =
        try {
            val response = apiClient.client.post(apiClient.baseUrl + "/fetch") {
                headers { apiClient.addAuthHeaders(this, accessToken) }
                contentType(ContentType.Application.Json)
                setBody(request)
            }
            if (response.status.isSuccess()) {
                ApiResponse(null, response.body<RCInstructionContentEntity>(), true)
            } else {
                ApiResponse(ErrorResponse("", response.status.value), null, false)
            }
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            ApiResponse(ErrorResponse(e.message ?: "", 0), null, false)
        }
}
