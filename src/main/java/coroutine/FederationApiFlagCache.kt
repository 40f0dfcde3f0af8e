package coroutine

import app.connectivity2.CacheManager
import app.connectivity2.StorageMode

class FederationApiFlagCache(
    val cache: CacheManager
) {

    fun getFederationApiFlag(): Boolean {
        // A missing or empty cache entry reads as false, so the flag is off until something stores
        // it.
        return (cache.getCache(StorageMode.Persistent, "FederationApiFlagHelper.cache.key", Boolean::class, false)?.value as? Boolean) ?: false
    }

    /** Whether the federation API is on: the same as [getFederationApiFlag]. */
    fun isEnabled(): Boolean = getFederationApiFlag()
}
