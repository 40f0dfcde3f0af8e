package app.cooking.cache

import app.connectivity2.CacheManager
import app.connectivity2.StorageMode

/**
 * Removes the stored path to program of the appliance [cacheId] (the entry PathToProgramCacheSaver
 * writes), so no stale path is kept; run through CacheConfig.update.
 */
class CacheEntryRemover(private val cacheId: String) : suspend (CacheManager) -> Unit {

    override suspend fun invoke(cacheManager: CacheManager) {
        // The same key as PathToProgramCacheSaver and PathToProgramCacheLoader.
        cacheManager.removeFromCache(StorageMode.Persistent, "assisted_cooking_path_to_program_cache_id" + cacheId)
    }
}
