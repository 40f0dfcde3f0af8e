/*
 * Reports whether the assisted flow runs for the first time per cacheId: a call that finds no
 * stored false writes false and returns true, so later calls with the same key return false.
 */
package app.cooking.cache

import app.connectivity2.CacheManager
import app.ui10.CacheHelper

class IsAssistedRunningFirstTimeCache(
  private val cacheConfig: CacheConfig,
  private val cacheId: String
) {

  suspend operator fun invoke(cacheManager: CacheManager): Boolean {
    val key = "is_assisted_running_first_time_cache_id_" + cacheId

    val cache = cacheManager.getCache<Boolean>(
      storage = cacheConfig.storageMode,
      cacheKey = key,
      valueClass = Boolean::class
    )
    val result = cache?.value

    // A stored false means the first run already happened
    if (result != false) {
      // Both a missing entry and a stored true reach this write, and its Boolean result is not
      // checked before returning true.
      CacheHelper.putCached(
        manager = cacheManager,
        storageMode = cacheConfig.storageMode,
        cacheKey = "is_assisted_running_first_time_cache_id_" + cacheId,
        value = false,
        cachedValueClass = Boolean::class
      )
      return true
    }
    return false
  }
}
