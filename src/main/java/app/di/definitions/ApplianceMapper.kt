package app.di.definitions

import app.favorite.Favorite
import common.selectedFavorite

/** Maps the favorites list of the favorites' state to the one favorite a screen works on. */
object ApplianceMapper {
    /** The selected favorite of [items]; null when none is selected. */
    fun toFavorite(items: List<Favorite>): Favorite? = selectedFavorite(items)
}
