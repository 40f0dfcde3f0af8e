package geojson

/**
 * GeoJSON object types of the features the app sends, each with the "type" text GeoJSON gives it
 * ([value]): a user's place travels as a GeoJSON Feature (places.repo.entity.PlaceEntity).
 */
enum class FeatureType(val value: String) {
    Place("Feature"),
}
