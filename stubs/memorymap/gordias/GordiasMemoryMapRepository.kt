// Stand-in, not app code: the appliance cloud's memory-map service of the robot vacuums (it hands
// out the map of a cleaning session, one stored map, and the list of a robot's stored maps), which
// is not rebuilt here. Nothing reaches the cloud: every call answers unsuccessful, with an error
// that says so and no data, so AltaRoRepository passes on empty results.
package memorymap.gordias

import app.api.ApiResponse
import app.api.ErrorResponse
import app.auth.network.AuthApiClient
import sytanix.map.SytanixMemoryMapEntity
import sytanix.map.SytanixMemoryMapInfoEntity

class GordiasMemoryMapRepository(private val client: AuthApiClient) {

    /** The map of the cleaning session [nodeId] of the robot [applianceId]. */
    suspend fun fetchSessionMap(accessToken: String, applianceId: String, nodeId: String): ApiResponse<SytanixMemoryMapEntity> =
        ApiResponse(errorResponse = unavailable("fetchSessionMap", applianceId))

    /** The stored map [mapId] of the robot [applianceId]. */
    suspend fun fetchMemoryMap(accessToken: String, applianceId: String, mapId: Int): ApiResponse<SytanixMemoryMapEntity> =
        ApiResponse(errorResponse = unavailable("fetchMemoryMap", applianceId))

    /** The stored maps of the robot [applianceId]. */
    suspend fun fetchMemoryMaps(accessToken: String, applianceId: String): ApiResponse<List<SytanixMemoryMapInfoEntity?>> =
        ApiResponse(errorResponse = unavailable("fetchMemoryMaps", applianceId))

    private fun unavailable(call: String, applianceId: String) =
        ErrorResponse("$call failed for $applianceId: the appliance cloud is not available", 0)
}
