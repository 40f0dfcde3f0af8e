package app.appliance32

import app.favorite.Favorite
import app.events.Event

internal data class SelectFavoriteIfMatchesSettings2(
    val applianceId: String,
    val favorites: List<Favorite>,
    val selectFavorite: (Favorite) -> Unit
) : Event() {
    /** As the purifier actions build it: the command's favorites and its favorite callback, untyped. */
    @Suppress("UNCHECKED_CAST")
    constructor(applianceId: String, favorites: List<*>, selectFavoriteCallback: Function1<*, *>, unused: Unit = Unit) :
        this(applianceId, favorites as List<Favorite>, selectFavoriteCallback as (Favorite) -> Unit)

    /**
     * Prints the name without the 2 suffix to match the unsuffixed event name.
     */
    override fun toString(): String =
        "SelectFavoriteIfMatchesSettings(applianceId=$applianceId, favorites=$favorites, selectFavorite=$selectFavorite)"
}
