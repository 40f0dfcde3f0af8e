package com.ixretra.oneapp.common.favorites.domain.usecase

import app.favorite.Favorite
import app.flow12.OptionalValue
import favorites.FavoriteListSuccess
import favorites.ResultBaseC

/** The favourites loaded; null when loading them failed. */
internal fun ResultBaseC.getData(): List<Favorite>? = (this as? FavoriteListSuccess)?.data

/** The value of a successful outcome; null for a failure. */
internal fun OptionalValue.getData(): Any? = value
