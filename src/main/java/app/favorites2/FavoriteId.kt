package app.favorites2

/** The id of a favorite, as the favorites service and cache know it. */
typealias FavoriteId = String
