package app.navigation9

import app.favorite.Favorite
import app.reader.FavoriteEditViewModel
import common.selectedFavorite

/** The favorite selected in the view model's list (null: none), as the view model itself finds it. */
fun FavoriteEditViewModel.getSelectedFavorite(): Favorite? = selectedFavorite(getState().favorites)
