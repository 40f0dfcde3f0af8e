package app.reader

import app.appliance.model.Appliance
import app.favorite.Favorite
import favorites.DeleteFavorite
import favorites.FailureResultB
import favorites.FailureResultC
import favorites.FavoriteListSuccess
import favorites.LoadFavorites
import usecases.DeleteResult
import usecases.FavoritesLoadFailed
import usecases.FavoritesLoadResult
import usecases.FavoritesLoaded

/** Deletes [favorite] of [appliance] through the use case; without an appliance nothing is deleted. */
suspend operator fun DeleteFavorite.invoke(appliance: Appliance?, favorite: Favorite): DeleteResult {
    if (appliance == null) return DeleteResult(IllegalStateException("no appliance"))
    return when (val result = deleteFavorite(appliance, favorite.favoriteId, appliance.id)) {
        is FailureResultB -> DeleteResult(result.error())
        else -> DeleteResult(null)
    }
}

/** Loads the favorites of [appliance] through the use case; without an appliance the load fails. */
suspend operator fun LoadFavorites.invoke(appliance: Appliance?): FavoritesLoadResult {
    if (appliance == null) return FavoritesLoadFailed(IllegalStateException("no appliance"))
    return when (val result = loadFavorites(appliance)) {
        is FavoriteListSuccess -> FavoritesLoaded(result.data)
        is FailureResultC -> FavoritesLoadFailed(result.error() ?: IllegalStateException("no favorites found"))
        else -> FavoritesLoadFailed(IllegalStateException("no favorites found"))
    }
}
