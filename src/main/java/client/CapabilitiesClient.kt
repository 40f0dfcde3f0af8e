package client

import app.api.ApiResponse
import app.appliance11.ApplianceCapabilitiesPath
import app.auth.network.AuthApiClient
import app.auth.network.getWithToken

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
        return client.getWithToken(ApplianceCapabilitiesPath(applianceId, queryParam).toString(), accessToken) { it }
    }
}
