package favorites

import app.appliance.model.Appliance
import app.favorites2.FavoritesRemoteRepository

class LoadApplianceFavorites(private val repository: FavoritesRemoteRepository) {
    // A failed cache read yields an empty list instead of an error
    suspend fun loadApplianceFavorites(appliance: Appliance): ResultBaseC = repository.runCatching {
        // Reads only the local cache for this appliance id and never goes to the network.
        cacheHolder.getCachedFavorites(appliance.id)
    }.getOrDefault(emptyList()).let {
        FavoriteListSuccess(it)
    }
}
