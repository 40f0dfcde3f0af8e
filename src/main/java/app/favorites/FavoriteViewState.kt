package app.favorites

/** The state of the favorite program screen: whether the favorite is being saved. */
data class FavoriteViewState(val isSaving: Boolean = false)
