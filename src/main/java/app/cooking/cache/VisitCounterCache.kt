/*
 * Reads a visit count from persistent storage under one fixed key, returning 0 when no entry
 * exists.
 */
package app.cooking.cache

import app.connectivity2.CacheManager
import app.connectivity2.StorageMode
import kotlin.time.Duration.Companion.days

class VisitCounterCache(
  private val cache: CacheManager,
) : LocaleResolver {

  /**
   * Always Persistent, unlike the loaders, which take their storage mode from a CacheConfig.
   */
  private val storage = StorageMode.Persistent

  fun getVisitCounter(): Int =
    cache.getCache<Int>(storage, cacheKey, Int::class)
      ?.value ?: 0

  companion object {
    private const val cacheKey = "visit_counter_cache_key"
    internal val cacheDuration = 182.days
  }
}
