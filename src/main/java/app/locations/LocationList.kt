package app.locations

import geojson.GeoFeature

/** The places a location list shows, in order (the map search's features). */
data class LocationList(val items: List<GeoFeature> = emptyList())
