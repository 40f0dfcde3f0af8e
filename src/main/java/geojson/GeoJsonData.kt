package geojson

/** The texts a place search shows: the [hint] of its search field. */
data class GeoJsonLabels(val hint: String? = null)

/** A place search's data: the [labels] it shows. */
data class GeoJsonData(val labels: GeoJsonLabels? = null)
