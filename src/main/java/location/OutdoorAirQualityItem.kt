package location

import kotlinx.serialization.Serializable

/** One of the nearest outdoor air quality stations that the cloud lists for an appliance's location. */
@Serializable
data class OutdoorAirQualityItem(val stationData: OaqStationData)

/** The data of an outdoor air quality station. */
@Serializable
data class OaqStationData(val station: OaqStation)

/**
 * An outdoor air quality station: its [distance] from the appliance's location, the place it is in
 * ([location]), its [address] and its coordinates as "latitude,longitude" ([coordinatesText]).
 */
@Serializable
data class OaqStation(
    val distance: Double,
    val location: String? = null,
    val address: String? = null,
    val coordinatesText: String? = null,
)
