package places.model

import geojson.GeoJsonType

/**
 * One of the user's places as the places list holds it: its server [placeId] (null until saved),
 * the [userId] it belongs to, the GeoJSON geometry [type] and where it is ([coordinates]).
 */
data class PlaceItem(
    val placeId: String?,
    val userId: String?,
    val type: GeoJsonType,
    val coordinates: PlaceCoordinates?,
)
