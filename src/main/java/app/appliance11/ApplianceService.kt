package app.appliance11

import L7.ApplianceEntity
import L7.ApplianceProductImageUrl
import L7.CalneTecEntity
import app.api.ApiResponse
import app.api.ErrorResponse
import app.auth.network.AuthApiClient
import app.auth.network.HttpMethod
import app.auth.network.apiResponseOf
import app.auth.network.getWithToken
import io.ktor.client.request.delete
import io.ktor.client.request.headers
import kotlinx.serialization.json.Json

/**
 * Reads appliance product data from the appliance API: the product info of appliances
 * ([CalneTecPath], one call per appliance) and the product card image ([ProductCardImagePath]).
 * A failed call answers success = false with the backend's error where the client raised one,
 * else code 0.
 */
class ApplianceService(private val client: AuthApiClient) {

    private val json = Json { ignoreUnknownKeys = true }

    /** The product info of each appliance of [applianceIds] (null ids are skipped), read with [accessToken]. */
    suspend fun fetchApplianceInfos(applianceIds: List<String?>, accessToken: String): ApiResponse<List<CalneTecEntity>> {
        val infos = ArrayList<CalneTecEntity>()
        for (applianceId in applianceIds.filterNotNull()) {
            val response = get(CalneTecPath(applianceId).toString(), accessToken)
            val body = response.data
            if (!response.success || body == null) return ApiResponse(response.errorResponse, null, false)
            infos.add(json.decodeFromString(CalneTecEntity.serializer(), body))
        }
        return ApiResponse(null, infos, true)
    }

    /**
     * The account's appliances ([ApplianceListPath], metadata included, OCP appliances left out),
     * read with [accessToken]: each as the entity of its type ([ApplianceListEntities]).
     */
    suspend fun fetchAppliances(accessToken: String): ApiResponse<List<ApplianceEntity>> {
        val response = get(ApplianceListPath(false, "v2").toString(), accessToken)
        val body = response.data
        if (!response.success || body == null) return ApiResponse(response.errorResponse, null, false)
        return try {
            ApiResponse(null, ApplianceListEntities.decode(body), true)
        } catch (e: Exception) {
            ApiResponse(ErrorResponse(e.message ?: "", 0), null, false)
        }
    }

    /** Removes the appliance [applianceId] from the account ([ApplianceDetailsPath]). */
    suspend fun removeAll(applianceId: String): ApiResponse<Unit> = apiResponseOf {
        val url = AuthApiClient.joinUrl(HttpMethod.DELETE, ApplianceDetailsPath(applianceId).toString(), client.baseUrl)
        client.httpClient.delete(url) { headers { client.addHeaders(this, null) } }
        ApiResponse(null, Unit, true)
    }

    /** The product card image of [applianceId], read with [accessToken]. */
    suspend fun fetchApplianceImage(accessToken: String, applianceId: String): ApiResponse<ApplianceProductImageUrl> {
        val response = get(ProductCardImagePath(applianceId).toString(), accessToken)
        val body = response.data
        if (!response.success || body == null) return ApiResponse(response.errorResponse, null, false)
        return ApiResponse(null, json.decodeFromString(ApplianceProductImageUrl.serializer(), body), true)
    }

    private suspend fun get(endpoint: String, accessToken: String): ApiResponse<String> = client.getWithToken(endpoint, accessToken) { it }
}
