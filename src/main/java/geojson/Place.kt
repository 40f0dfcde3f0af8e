package geojson

/**
 * One of the user's places (the locations routines use): its server [id] (null until saved), its
 * [details] (name), where it is ([location]) and whether it is the one picked in the list
 * ([selected]). The server keeps it as a GeoJSON feature (places.repo.entity.PlaceEntity).
 */
data class Place(
    val id: String? = null,
    val details: Details? = null,
    val location: Location? = null,
    val selected: Boolean = false,
) {
    /** The place's name and description, as the user gave them. */
    data class Details(
        val name: String,
        val description: String? = null,
    )

    /** The place's address and coordinates. */
    data class Location(
        val address: String,
        val latitude: Double,
        val longitude: Double,
    )
}
