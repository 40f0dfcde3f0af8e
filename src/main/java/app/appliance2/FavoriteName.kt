package app.appliance2

import kotlinx.serialization.Serializable

/** The body of a favorite rename request: the favorite's new name. */
@Serializable
data class FavoriteName(val favoriteName: String)
