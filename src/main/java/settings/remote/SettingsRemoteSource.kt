package settings.remote

import app.api.ApiResponse
import app.api.ErrorResponse
import app.auth.network.AuthApiClient
import app.auth.network.HttpMethod
import io.ktor.client.call.body
import io.ktor.client.request.get
import io.ktor.client.request.headers
import io.ktor.client.request.put
import io.ktor.client.request.setBody
import io.ktor.client.statement.HttpResponse
import io.ktor.http.ContentType
import io.ktor.http.contentType
import io.ktor.http.isSuccess
import kotlin.coroutines.cancellation.CancellationException
import settings.model.SettingValue

/**
 * The account settings service: reads and updates one setting by key. Each call is one attempt; a
 * failure comes back as an unsuccessful [ApiResponse] with an [ErrorResponse].
 */
class SettingsRemoteSource(
    private val apiClient: AuthApiClient
) {

    /** Reads the setting [key]. */
    suspend fun getSetting(accessToken: String, key: String): ApiResponse<SettingResponse> =
        call { url ->
            apiClient.client.get(url("/getSetting/$key")) {
                headers { apiClient.addAuthHeaders(this, accessToken) }
            }
        }

    /** Asks for the setting [key], the same read as [getSetting]. */
    suspend fun requestSetting(accessToken: String, key: String): ApiResponse<SettingResponse> =
        call { url ->
            apiClient.client.get(url("/requestSetting/$key")) {
                headers { apiClient.addAuthHeaders(this, accessToken) }
            }
        }

    /** Sets the setting [key] to [value]; the answer holds the setting as stored. */
    suspend fun updateSetting(accessToken: String, key: String, value: SettingValue): ApiResponse<SettingResponse> =
        call { url ->
            apiClient.client.put(url("/updateSetting/$key")) {
                headers { apiClient.addAuthHeaders(this, accessToken) }
                contentType(ContentType.Application.Json)
                setBody(value)
            }
        }

    private suspend fun call(
        request: suspend ((String) -> String) -> HttpResponse,
    ): ApiResponse<SettingResponse> = try {
        val response = request { path -> AuthApiClient.joinUrl(HttpMethod.GET, path, apiClient.baseUrl) }
        if (response.status.isSuccess()) {
            ApiResponse(null, response.body<SettingResponse>(), true)
        } else {
            ApiResponse(ErrorResponse("Settings request failed", response.status.value), null, false)
        }
    } catch (e: CancellationException) {
        throw e
    } catch (e: Exception) {
        ApiResponse(ErrorResponse(e.message ?: "Settings request failed"), null, false)
    }
}
