package nk

/** A favourite under the name the compiled favourite card gives it (its callers pass an app.favorite.Favorite). */
typealias b_2 = app.favorite.Favorite
