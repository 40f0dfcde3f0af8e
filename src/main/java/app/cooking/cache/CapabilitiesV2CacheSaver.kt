package app.cooking.cache

import app.connectivity2.CacheManager
import app.support.CommandResult
import app.ui10.CacheHelper
import kotlin.time.Duration.Companion.days

/**
 * Saves data in the form of [WelveViaV2CapabilitiesCache].
 * The data is cached for 1 day.
 *
 * @param cacheId appended to the cache key.
 * @param value to be saved in the cache.
 */
class CapabilitiesV2CacheSaver(
  private val cacheConfig: CacheConfig,
  private val cacheId: String,
  private val value: WelveViaV2CapabilitiesCache
) {
  /**
   * Key must match CapabilitiesV2CacheLoader exactly; after the one-day lifetime that loader
   * returns null and fresh data is needed.
   */
  suspend operator fun invoke(cacheManager: CacheManager): Boolean =
    CacheHelper.putCached(
      manager = cacheManager,
      storageMode = cacheConfig.storageMode,
      cacheKey = "assisted_cooking_capabilities_v2_cache_id_" + cacheId,
      value = value,
      cachedValueClass = WelveViaV2CapabilitiesCache::class,
      cacheLifeTime = 1.days
    )
}
