package app.reader

/** Drops the favorite being edited and the selected one, as when the screen is left. */
fun FavoriteEditViewModel.clearFavoritesViewState() {
    stateFlow.value = stateFlow.value.copy(favorite = null, selectedFavorite = null, edited = false)
}
