/*
 * Keeps each appliance's favorite list in the memory storage of the CacheManager, wrapped in a
 * FavoritesHolder under a key built from the appliance id. Every read and write first checks the
 * appliance against the ApplianceComponentFilter, looking the appliance up in the current AppState
 * of the session view model. Unsupported appliances always read as an empty list, and writes for
 * them are dropped.
 */
package app.favorites2

import app.evlator.ApplianceComponentFilter
import app.care.debugmenu.AppState
import app.connectivity2.CacheManager
import app.connectivity2.StorageMode
import app.favorite.Favorite
import app.viewmodel2.FlowViewModel
import app.ui10.cache

/***********************************************************************************************************************
 *                                                                                                                     *
 * FavoritesCache                                                                                                      *
 *                                                                                                                     *
 **********************************************************************************************************************/

/**
 * Caches and retrieves [Favorite]s.
 */
class FavoritesCache(
    private val cache: CacheManager,
    private val applianceChecker: ApplianceComponentFilter,
    private val sessionProvider: FlowViewModel
) {
    fun getCachedFavorites(applianceId: ApplianceId): List<Favorite> =
        if (isApplianceAvailable(applianceId)) {
            // A missing entry and an entry holding an empty list both come back as an empty list,
            // so callers cannot tell "never cached" from "cached as empty".
            cache.getCached<FavoritesHolder>(
                StorageMode.Memory,
                "favoriteCacheKey_${applianceId}"
            )?.item ?: listOf()
        }else{
            listOf()
        }

    fun cacheFavorites(
        applianceId: ApplianceId,
        favoriteList: List<Favorite>
    ){
        if(isApplianceAvailable(applianceId)) {
            // Any existing entry under the key is removed before the new holder is stored, so the
            // key ends up holding only the list passed in, not a merge.
            cache.remove(StorageMode.Memory, "favoriteCacheKey_${applianceId}")
            cache.cache(
                StorageMode.Memory,
                "favoriteCacheKey_${applianceId}",
                FavoritesHolder(applianceId, favoriteList)
            )
        }
    }

    /**
     * The cast to AppState throws ClassCastException if the view model's state is of another type,
     * so every cache call depends on the session holding an AppState.
     */
    fun isApplianceAvailable(applianceId: ApplianceId): Boolean =
        applianceChecker.isSupported((sessionProvider.getState() as AppState).coreState.applianceManager.getAppliance(applianceId))
}
