package app.appliance32

import app.favorite.Favorite

/** What a command's selectFavorite callback is handed: the favorite whose settings now match. */
typealias SelectFavoriteContract = Favorite
