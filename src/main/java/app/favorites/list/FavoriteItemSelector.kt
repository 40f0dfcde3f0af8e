package app.favorites.list

import app.favorite.Favorite

/** What the favorites list reads of a favorite: kind 11 its key (the favorite's id), kind 12 its content type. */
class FavoriteItemSelector(private val kind: Int) : (Favorite) -> Any {
    override fun invoke(item: Favorite): Any = when (kind) {
        11 -> item.favoriteId
        else -> "favorite"
    }
}
