package geojson

/** A point of a GeoJSON feature. */
data class GeoPoint(
    @JvmField val latitude: Double,
    @JvmField val longitude: Double,
)
