/*
 * Creates a favorite for an appliance on the remote repository after preparing it with
 * prepareForCreation, returning the stored favorite in FavoriteSuccess, or a FailureResultB when
 * the repository result fails.
 */
package favorites

import app.appliance.model.Appliance
import app.favorite.Favorite
import app.favorites.mapping.prepareForCreation
import app.favorites2.FavoritesRemoteRepository

class CreateFavorite(private val repository: FavoritesRemoteRepository) {

    suspend fun createFavorite(appliance: Appliance, favorite: Favorite): ResultBaseB {
        return repository.createFavorite(appliance, prepareForCreation(favorite))
            .getOrNull()
            ?.let { FavoriteSuccess(it) } ?: FailureResultB(Exception("favorites not created"))
    }
}
