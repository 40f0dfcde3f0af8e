package app.shortcuts

/** Selects the favorite at a row's index. */
fun interface FavoriteSelectionHandler {
    fun selectFavorite(index: Int)
}
