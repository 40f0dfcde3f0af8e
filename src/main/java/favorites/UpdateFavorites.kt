/*
 * Sends a new favorites order for an appliance to the remote repository and maps the outcome to
 * EmptyResult.INSTANCE on success or a FailureResult otherwise, ignoring any returned value.
 */
package favorites

import app.appliance.model.Appliance
import app.favorite.Favorite
import app.favorites2.FavoritesRemoteRepository

class UpdateFavorites(private val repository: FavoritesRemoteRepository) {

    suspend fun updateFavorites(appliance: Appliance, favorites: List<Favorite>): CompletionResult {
        return repository
            .updateFavoritesOrder(appliance, favorites)
            .let {
                if (it.isSuccess) EmptyResult.INSTANCE else FailureResult(Exception("unable to update favorites"))
            }
    }
}
