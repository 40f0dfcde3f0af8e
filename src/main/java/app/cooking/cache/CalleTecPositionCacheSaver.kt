/*
 * Writes one CalleTecPosition under the key CalleTecPositionCacheLoader reads, in the storage mode
 * from cacheConfig, and returns the Boolean that CacheHelper.putCached reports; the value is fixed
 * at construction, so each call rewrites the same entry.
 */
package app.cooking.cache

import app.connectivity2.CacheManager
import app.support.CommandResult
import app.ui10.CacheHelper
import kotlin.time.Duration.Companion.days

class CalleTecPositionCacheSaver(
  private val cacheConfig: CacheConfig,
  private val cacheId: String,
  private val value: CalleTecPosition
) {

  suspend operator fun invoke(cacheManager: CacheManager): Boolean {
    // Slash separator must match CalleTecPositionCacheLoader; after one day that loader returns
    // a Failure.
    val key = "food_sensor_position_instruction_cache_id/" + cacheId

    return CacheHelper.putCached(
      manager = cacheManager,
      storageMode = cacheConfig.storageMode,
      cacheKey = key,
      value = value,
      cachedValueClass = CalleTecPosition::class,
      cacheLifeTime = 1.days
    )
  }
}
