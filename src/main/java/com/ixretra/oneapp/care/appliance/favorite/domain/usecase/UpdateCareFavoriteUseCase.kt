package com.ixretra.oneapp.care.appliance.favorite.domain.usecase

import app.appliance.model.Appliance
import app.appliance13.ApplianceModel
import app.favorite.Favorite
import app.favorites2.FavoritesRemoteRepository

/**
 * Saves a care appliance's favorite again under its name through the favorites service, so the
 * stored favorite matches the one the app holds.
 */
class UpdateCareFavoriteUseCase(private val repository: FavoritesRemoteRepository) {

    suspend operator fun invoke(solroNix: ApplianceModel, favorite: Favorite): Result<Favorite> {
        val appliance = solroNix as? Appliance
            ?: return Result.failure(IllegalArgumentException("not an appliance: $solroNix"))
        return repository.updateFavorite(appliance, favorite.favoriteId, favorite.favoriteName)
    }
}
