package memorymap.gordias

import app.api.ApiResponse
import app.auth.network.AuthApiClient
import app.auth.network.CloudCalls
import app.auth.network.HttpMethod
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.builtins.nullable
import sytanix.map.SytanixMemoryMapEntity
import sytanix.map.SytanixMemoryMapInfoEntity

/**
 * The appliance cloud's memory-map service of the robot vacuums: the map of a cleaning session, one
 * stored map, and the list of a robot's stored maps, at the configured base address. No file gives
 * the paths, so each call goes under its own name (placeholders):
 * GET `/fetchSessionMap/{applianceId}/{nodeId}`, `/fetchMemoryMap/{applianceId}/{mapId}`,
 * `/fetchMemoryMaps/{applianceId}`.
 */
class GordiasMemoryMapRepository(private val client: AuthApiClient) {

    /** The map of the cleaning session [nodeId] of the robot [applianceId]. */
    suspend fun fetchSessionMap(accessToken: String, applianceId: String, nodeId: String): ApiResponse<SytanixMemoryMapEntity> =
        CloudCalls.call(client, HttpMethod.GET, "/fetchSessionMap/$applianceId/$nodeId", accessToken, SytanixMemoryMapEntity.serializer())

    /** The stored map [mapId] of the robot [applianceId]. */
    suspend fun fetchMemoryMap(accessToken: String, applianceId: String, mapId: Int): ApiResponse<SytanixMemoryMapEntity> =
        CloudCalls.call(client, HttpMethod.GET, "/fetchMemoryMap/$applianceId/$mapId", accessToken, SytanixMemoryMapEntity.serializer())

    /** The stored maps of the robot [applianceId]. */
    suspend fun fetchMemoryMaps(accessToken: String, applianceId: String): ApiResponse<List<SytanixMemoryMapInfoEntity?>> =
        CloudCalls.call(
            client, HttpMethod.GET, "/fetchMemoryMaps/$applianceId", accessToken,
            ListSerializer(SytanixMemoryMapInfoEntity.serializer().nullable),
        )
}
