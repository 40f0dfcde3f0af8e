package app.reader

/** The favourites view model under the name the compiled favourites screen gives it (its callers pass a FavoriteEditViewModel). */
typealias G_2 = FavoriteEditViewModel

/** The favourites screen's state under the name the compiled favourites screen gives it. */
typealias H_2 = ListItemSpec
