package app.reader

/**
 * Loads the favorites of the view model's appliance again (ScreenRefresher): as reloadFavorites
 * does, but in the caller's coroutine; a failed load shows its message (onFavoritesLoaded) rather
 * than throwing.
 */
suspend fun FavoriteEditViewModel.loadFavoritesSafely() {
    appliance = favoritesAppliance()
    onFavoritesLoaded(loadFavorites(appliance))
}
