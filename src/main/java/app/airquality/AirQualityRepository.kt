package app.airquality

import app.api.ApiResponse
import app.api.ApiResponseEmpty
import app.auth.network.AuthApiClient
import app.auth.network.CloudCalls
import app.auth.network.HttpMethod
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import location.LocationEntity
import location.LocationEntitySerializer

/** The location API under the name the use case gives it. */
typealias LocationApi = AirQualityRepository

/**
 * The appliance cloud's location and air quality API: an appliance's stored location and the air
 * quality of the monitoring station nearest to it, at the configured base address. No file gives
 * the paths, so each call goes under its own name (placeholders):
 * GET/DELETE/PUT `/getLocation/{applianceId}`, `/deleteLocation/{applianceId}`,
 * `/updateLocation/{applianceId}`, GET `/getMonitoringStation/{id}`.
 */
class AirQualityRepository(private val client: AuthApiClient) {
    /** Reads the stored location of the appliance [applianceId]. */
    suspend fun getLocation(authorization: String, applianceId: String): ApiResponse<LocationEntity> =
        CloudCalls.call(client, HttpMethod.GET, "/getLocation/$applianceId", authorization, Location)

    /** Deletes the stored location of the appliance [applianceId]. */
    suspend fun deleteLocation(authorization: String, applianceId: String): ApiResponseEmpty =
        CloudCalls.send(client, HttpMethod.DELETE, "/deleteLocation/$applianceId", authorization)

    /** Stores [location] as the location of the appliance [applianceId]. */
    suspend fun updateLocation(authorization: String, applianceId: String, location: LocationEntity): ApiResponseEmpty =
        CloudCalls.send(client, HttpMethod.PUT, "/updateLocation/$applianceId", authorization, CloudCalls.json(Location, location))

    /** Reads the air quality measurements of the monitoring station nearest to [applianceId]. */
    suspend fun getMonitoringStation(authorization: String, applianceId: String): ApiResponse<OutdoorAirQualityData> =
        CloudCalls.call(client, HttpMethod.GET, "/getMonitoringStation/$applianceId", authorization, OutdoorAirQualityDataSerializer)

    /** The location's codec ([LocationEntitySerializer]) as a serializer. */
    private object Location : KSerializer<LocationEntity> {
        override val descriptor: SerialDescriptor get() = LocationEntitySerializer.getDescriptor()
        override fun serialize(encoder: Encoder, value: LocationEntity) = LocationEntitySerializer.write(encoder, value)
        override fun deserialize(decoder: Decoder): LocationEntity = LocationEntitySerializer.read(decoder) as LocationEntity
    }
}
