package client

import app.api.ApiResponse
import app.api.ErrorResponse
import app.appliance11.ApplianceCapabilitiesPath
import app.auth.network.ApiException
import app.auth.network.AuthApiClient
import app.auth.network.HttpMethod
import io.ktor.client.request.get
import io.ktor.client.request.headers
import io.ktor.client.statement.bodyAsText
import kotlin.coroutines.cancellation.CancellationException

/**
 * Reads an appliance's capabilities document from the appliance API
 * (/appliance/api/v2/appliances/{id}/capabilities, see [ApplianceCapabilitiesPath]). The document
 * is handed back as raw JSON text: CapabilitiesRepository keeps that text and parses it itself.
 */
class CapabilitiesClient(private val client: AuthApiClient) {

    /**
     * GET with the user's [accessToken]; [queryParam] is appended as it is, so it carries its own
     * leading "?" when not empty. A failed call answers success = false with the backend's error
     * (status code and error code) where the client raised one, else code 0.
     */
    suspend fun getCapabilities(accessToken: String, applianceId: String, queryParam: String): ApiResponse<String> {
        val endpoint = ApplianceCapabilitiesPath(applianceId, queryParam).toString()
        val url = AuthApiClient.joinUrl(HttpMethod.GET, endpoint, client.baseUrl)
        return try {
            val response = client.httpClient.get(url) { headers { client.addHeaders(this, accessToken) } }
            ApiResponse(null, response.bodyAsText(), true)
        } catch (e: CancellationException) {
            throw e
        } catch (e: ApiException) {
            ApiResponse(ErrorResponse(e.errorMessage ?: "", e.statusCode, e.errorCode), null, false)
        } catch (e: Exception) {
            ApiResponse(ErrorResponse(e.message ?: "", 0), null, false)
        }
    }
}
