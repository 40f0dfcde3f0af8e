/*
 * Reads the initial-setup feed from the cache manager's persistent storage under a fixed key,
 * returning null when no entry is found.
 */
package hood

import app.connectivity2.CacheManager
import app.connectivity2.StorageMode

class InitialSetupCacheReader(private val cacheStore: CacheManager) {
    private val storageType = StorageMode.Persistent

    fun loadFeed(): InitialSetupFeedWithScheduledNotification? = cacheStore
        .getCache<InitialSetupFeedWithScheduledNotification>(
            storageType,
            "hood_initial_setup_cache_key",
        )?.value
}
