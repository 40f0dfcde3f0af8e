package app.reader

/** The favorites view model's state, under the name the view model gives it. */
typealias FavoritesViewState = ListItemSpec
