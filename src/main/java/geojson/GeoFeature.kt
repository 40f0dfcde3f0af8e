package geojson

/**
 * A place found by the map search, as a GeoJSON feature: its [point] and its [geometry] (the
 * address and the label the user gave it).
 */
data class GeoFeature(
    @JvmField val point: GeoPoint? = null,
    @JvmField val geometry: Geometry? = null,
) {
    data class Geometry(
        val address: String? = null,
        val label: String? = null,
    )
}
