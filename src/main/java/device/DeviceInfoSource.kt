package device

import app.api.ApiResponse
import app.api.ErrorResponse
import app.auth.network.AuthApiClient
import app.auth.network.HttpMethod
import app.cleaning2.MapPreset
import app.ui10.logInfo
import io.ktor.client.call.body
import io.ktor.client.request.get
import io.ktor.client.request.headers
import io.ktor.client.request.parameter
import io.ktor.http.isSuccess
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonObject
import sessions.RvcCleaningSession
import org.koin.core.context.GlobalContext

/**
 * The robot's map source that the robot's middleware (app.appliance32.WellbeingRvcMiddleware) is
 * given: the map preset that the maps it fetches are drawn with, and the robot's maps from the
 * cloud and its cleaning sessions, through [AuthApiClient] under the configured base address (README placeholder paths: each
 * call's own name).
 */
class DeviceInfoSource(
    private val client: () -> AuthApiClient = { GlobalContext.get().get() },
) {
    /** The preset of the maps fetched last (app.cleaning2.MapPreset); None until one is set. */
    var mapPreset: MapPreset = MapPreset.None
        private set

    fun setMapPreset(preset: MapPreset) {
        mapPreset = preset
    }

    /**
     * The map of robot [applianceId] in Midas mode [midasMode]; [currentMap] is the map the robot
     * shows now (its id is sent where known). A failed call throws.
     */
    suspend fun fetchMidasMap(applianceId: String, midasMode: String, currentMap: RobotMapDetails?): RobotMapDetails =
        get("/fetchMidasMap/$applianceId", "midasMode" to midasMode, "mapId" to currentMap?.mapId)

    /**
     * The map details of robot [applianceId]: map [mapId] of [floor] in [configuration], drawn with
     * [mapPreset]. A failed call throws.
     */
    suspend fun fetchDetails(applianceId: String, mapPreset: MapPreset, mapId: String?, floor: Int?, configuration: String?): RobotMapDetails =
        get("/fetchDetails/$applianceId", "mapPreset" to mapPreset.name, "mapId" to mapId, "floor" to floor, "configuration" to configuration)

    /**
     * Memory map [memoryMapId] of robot [applianceId], placed at [offset] on [permanentMap] (its id
     * is sent where known). A failed call throws.
     */
    suspend fun fetchMemoryMap(applianceId: String, memoryMapId: Long, permanentMap: RobotMapDetails?, offset: Int): RobotMapDetails =
        get("/fetchMemoryMap/$applianceId/$memoryMapId", "permanentMapId" to permanentMap?.mapId, "offset" to offset)

    /** The cleaning sessions of Midas robot [applianceId]; a failed call gives no data and success false. */
    suspend fun getCleaningSessionsMidas(applianceId: String): ApiResponse<List<RvcCleaningSession>> =
        sessions("/getCleaningSessionsMidas/$applianceId")

    /** The cleaning sessions of Gordias robot [applianceId]; a failed call gives no data and success false. */
    suspend fun getCleaningSessionsGordias(applianceId: String): ApiResponse<List<RvcCleaningSession>> =
        sessions("/getCleaningSessionsGordias/$applianceId")

    private suspend fun sessions(path: String): ApiResponse<List<RvcCleaningSession>> = try {
        val authApiClient = client()
        val target = AuthApiClient.joinUrl(HttpMethod.GET, path, authApiClient.config.environment.baseUrl)
        val response = authApiClient.httpClient.get(target) {
            headers { authApiClient.addHeaders(this, null) }
        }
        if (!response.status.isSuccess()) {
            authApiClient.storage.logInfo("GET '$target' FAILED: ${response.status.value}")
            ApiResponse(ErrorResponse(response.status.description, response.status.value), null, false)
        } else {
            authApiClient.storage.logInfo("GET '$target' SUCCESS")
            ApiResponse(null, response.body<JsonArray>().mapNotNull { (it as? JsonObject)?.let(RvcCleaningSession::of) }, true)
        }
    } catch (exception: Exception) {
        ApiResponse(ErrorResponse(exception.message ?: "", 0), null, false)
    }

    /** GET [path] under the base address with the [parameters] that have a value; a failed call throws. */
    private suspend fun get(path: String, vararg parameters: Pair<String, Any?>): RobotMapDetails {
        val authApiClient = client()
        val target = AuthApiClient.joinUrl(HttpMethod.GET, path, authApiClient.config.environment.baseUrl)
        val response = authApiClient.httpClient.get(target) {
            headers { authApiClient.addHeaders(this, null) }
            parameters.forEach { (name, value) -> if (value != null) parameter(name, value) }
        }
        if (!response.status.isSuccess()) {
            authApiClient.storage.logInfo("GET '$target' FAILED: ${response.status.value}")
            throw IllegalStateException("GET '$target' FAILED: ${response.status.value}")
        }
        authApiClient.storage.logInfo("GET '$target' SUCCESS")
        return RobotMapDetails.of(response.body<JsonObject>())
    }
}
