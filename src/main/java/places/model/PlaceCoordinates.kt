package places.model

/**
 * A place's [name] and [description] with its position, [longitude] and [latitude] (in the order
 * of a GeoJSON position).
 */
data class PlaceCoordinates(
    val name: String,
    val description: String,
    val longitude: Double,
    val latitude: Double,
)
