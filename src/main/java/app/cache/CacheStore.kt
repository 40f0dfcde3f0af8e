package app.cache

import app.connectivity2.CacheManager
import app.connectivity2.StorageMode
import appliance.oven.CavityPosition
import kotlinx.coroutines.MainCoroutineDispatcher
import kotlinx.coroutines.withContext
import kotlin.reflect.KClass

/**
 * A store of one kind of value ([valueClass]) per appliance and cavity, kept in [storage]'s
 * [storageMode] store under "<cacheKeyBase>_<applianceId>_<cavity position>". The store is read
 * on [mainDispatcher], so reads never race the writers of the app's caches.
 */
class CacheStore<T : Any>(
    private val storage: CacheManager,
    private val storageMode: StorageMode,
    private val cacheKeyBase: String,
    private val valueClass: KClass<T>,
    private val mainDispatcher: MainCoroutineDispatcher,
) {
    private fun keyOf(applianceId: String, cavityPosition: CavityPosition): String =
        "${cacheKeyBase}_${applianceId}_$cavityPosition"

    /** The value kept for the cavity [cavityPosition] of [applianceId]; null when there is none. */
    suspend fun load(applianceId: String, cavityPosition: CavityPosition): T? =
        withContext(mainDispatcher) {
            storage.getCache(
                storage = storageMode,
                cacheKey = keyOf(applianceId, cavityPosition),
                valueClass = valueClass,
            )?.value
        }
}
