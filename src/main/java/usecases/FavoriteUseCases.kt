package usecases

import app.favorite.Favorite

/** Applies a saved favorite's settings to its appliance (a type its callers only name, CYCLE.md ruling 5). */
class ApplyFavorite

/** Renames a saved favorite (a type its callers only name, CYCLE.md ruling 5). */
class RenameFavorite

/** Saves a new order of the favorites (a type its callers only name, CYCLE.md ruling 5). */
class ReorderFavorites

/** The outcome of deleting a favorite: [error] is the failure, null when it was deleted. */
class DeleteResult(val error: Throwable? = null)

/** The outcome of loading an appliance's favorites. */
sealed class FavoritesLoadResult

/** The favorites were loaded: [favorites] in their saved order. */
class FavoritesLoaded(val favorites: List<Favorite>) : FavoritesLoadResult()

/** Loading the favorites failed with [error]. */
class FavoritesLoadFailed(val error: Throwable) : FavoritesLoadResult()
