package app.navigation9

import app.favorite.Favorite
import app.reader.FavoriteEditViewModel

/**
 * The favorite that the view model holds as selected (null: none): the one it saved or the one
 * picked in its list, as the tree's own readers take it (ClickHandler kind 19, selectedOrEmpty).
 */
fun FavoriteEditViewModel.getSelectedFavorite(): Favorite? = getState().selectedFavorite
