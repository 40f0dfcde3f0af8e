package places

/** One of the user's places; the same thing as [geojson.Place]. */
typealias Place = geojson.Place
