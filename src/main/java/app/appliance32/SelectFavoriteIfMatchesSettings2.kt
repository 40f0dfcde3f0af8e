package app.appliance32

import app.favorite.Favorite
import app.events.Event

internal data class SelectFavoriteIfMatchesSettings2(
    val applianceId: String,
    val favorites: List<Favorite>,
    val selectFavorite: (Favorite) -> Unit
) : Event() {
    /**
     * Prints the name without the 2 suffix to match the unsuffixed event name.
     */
    override fun toString(): String =
        "SelectFavoriteIfMatchesSettings(applianceId=$applianceId, favorites=$favorites, selectFavorite=$selectFavorite)"
}
