/*
 * Loads an appliance's favorites from the remote repository and separates two failures: a thrown
 * exception returns a FailureResultC at once, while a failed result is reported as no favorites
 * found.
 */
package favorites

import app.appliance.model.Appliance
import app.favorites2.FavoritesRemoteRepository

class LoadFavorites(private val repository: FavoritesRemoteRepository) {

    suspend fun loadFavorites(appliance: Appliance): ResultBaseC {
        return try {
            repository.getApplianceFavorites(appliance)
        } catch (e: Exception) {
            return FailureResultC(Exception("Failed to get appliance favorites"))
        }.getOrNull()?.let {
            FavoriteListSuccess(it)
        } ?: FailureResultC(Exception("no favorites found"))
    }
}
