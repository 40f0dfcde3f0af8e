package app.favorites.mapping

import app.favorite.Favorite

/**
 * The favorite as it is sent to be created (favorites.CreateFavorite): a new favorite has no id
 * of its own yet (the backend gives it one), and its on-screen selection flags are not part of it.
 */
fun prepareForCreation(favorite: Favorite): Favorite =
    favorite.copy(favoriteId = "", isSelected = false, isSuggestedSelected = false)
