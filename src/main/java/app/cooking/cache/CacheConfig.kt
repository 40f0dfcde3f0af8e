package app.cooking.cache

import app.connectivity2.CacheManager
import app.connectivity2.StorageMode

/**
 * Where the assisted-cooking caches keep their entries: the app's [CacheManager] and the store
 * they use in it. The entries (capabilities, program paths, first-run flags ...) outlive the
 * process, so the store is the persistent one.
 */
class CacheConfig(val cacheManager: CacheManager) {

    /** The store of [cacheManager] that the cache loaders and savers read and write. */
    val storageMode: StorageMode = StorageMode.Persistent

    /** Runs [operation] (a cache loader or saver) against [cacheManager] and returns its result. */
    suspend fun <T> update(operation: suspend (CacheManager) -> T): T = operation(cacheManager)
}
