/*
 * Writes a String built from NullableUtils.now() for one day under the key
 * IsNotSupportedCacheLoader reads, so that loader then sees a non-null value; each call overwrites
 * the entry and returns putCached's Boolean.
 */
package app.cooking.cache

import app.connectivity2.CacheManager
import app.support.CommandResult
import app.ui10.CacheHelper
import caldatia.NullableUtils
import kotlin.time.Duration.Companion.days

class IsNotSupportedCacheSaver(
  private val cacheConfig: CacheConfig,
  private val cacheId: String,
) {

  suspend operator fun invoke(cacheManager: CacheManager): Boolean {
    val key = "assisted_cooking_is_not_supported_cache_id" + cacheId

    return CacheHelper.putCached(
      manager = cacheManager,
      storageMode = cacheConfig.storageMode,
      cacheKey = key,
      value = NullableUtils.convert(NullableUtils.now()).toString(),
      cachedValueClass = String::class,
      cacheLifeTime = 1.days
    )
  }
}
