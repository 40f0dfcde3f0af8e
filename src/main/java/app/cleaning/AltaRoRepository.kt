/*
 * Fetches map data for an appliance through GordiasMemoryMapRepository and wraps it in
 * ApiResponse. Each method first reads an access token from AuthRepository. An empty token gives a
 * failed response with code 0 and makes no network call. Otherwise the matching midasApi call
 * runs, and its payload is turned into ProvisionedKey or ActiveItem values. Exceptions from either
 * dependency are not caught here.
 */
package app.cleaning

import app.api.ApiResponse
import app.api.ErrorResponse
import app.auth2.AuthRepository
import app.map.ActiveItem
import app.map.ProvisionedKey
import memorymap.gordias.GordiasMemoryMapRepository

class AltaRoRepository(
    private val midasApi: GordiasMemoryMapRepository,
    private val sessionIdProvider: AuthRepository
) {
    suspend fun fetchAltaRo(applianceId: String, nodeId: String): ApiResponse<ProvisionedKey> {
        val accessToken = sessionIdProvider.getAccessToken()
        if (accessToken.length == 0) {
            return ApiResponse(
                success = false,
                data = null,
                errorResponse = ErrorResponse(
                    message = "getAltaRoMapMidas failed: not authorized",
                    code = 0
                )
            )
        } else {
            val response = midasApi.fetchSessionMap(accessToken, applianceId, nodeId)
            // success is true whenever the call returns, even if data or mapData is null, so null
            // data means no payload rather than a failure.
            return ApiResponse(
                success = true,
                data = response.data?.mapData?.let { bytes ->
                    ProvisionedKey(id = null, bytes = bytes)
                },
                errorResponse = null
            )
        }
    }

    /**
     * Same as fetchAltaRo, but the returned key carries the requested map id.
     */
    suspend fun fetchSessionKeyById(applianceId: String, mapId: Int): ApiResponse<ProvisionedKey> {
        val accessToken = sessionIdProvider.getAccessToken()
        return if (accessToken.length == 0) {
            ApiResponse(
                success = false,
                data = null,
                errorResponse = ErrorResponse(
                    message = "getAltaRoMapMidas failed: not authorized",
                    code = 0
                )
            )
        } else {
            val response = midasApi.fetchMemoryMap(accessToken, applianceId, mapId)
            // The key is built with a null id and then copied with its id set to mapId, so for
            // mapId 3 the result is ProvisionedKey(id = 3, same bytes); null mapData leaves data
            // null.
            ApiResponse(
                success = true,
                data = response.data?.mapData?.let { bytes ->
                    ProvisionedKey(id = null, bytes = bytes)
                }?.let { provisionedKey ->
                    ProvisionedKey(id = mapId, bytes = provisionedKey.bytes)
                },
                errorResponse = null
            )
        }
    }

    suspend fun fetchActiveItems(applianceId: String): ApiResponse<List<ActiveItem>> {
        val accessToken = sessionIdProvider.getAccessToken()
        return if (accessToken.length == 0) {
            ApiResponse(
                success = false,
                data = null,
                errorResponse = ErrorResponse(
                    message = "getAltaRoMapMidas failed: not authorized",
                    code = 0
                )
            )
        } else {
            val response = midasApi.fetchMemoryMaps(accessToken, applianceId)
            // mapNotNull drops null list entries, and a null isCurrent becomes false, so such an
            // item counts as not current.
            ApiResponse(
                success = true,
                data = response.data?.mapNotNull { item ->
                    item?.let {
                        ActiveItem(
                            id = it.mapId,
                            name = it.name,
                            isCurrent = it.isCurrent ?: false
                        )
                    }
                },
                errorResponse = null
            )
        }
    }
}
