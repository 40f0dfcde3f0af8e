/*
 * Stores a DuplicatedProgramNamesCache under the key DuplicatedProgramsNamesCacheLoader reads and
 * returns the Boolean from CacheHelper.putCached.
 */
package app.cooking.cache

import app.connectivity2.CacheManager
import app.support.CommandResult
import app.ui10.CacheHelper

class DuplicatedProgramsNamesCacheSaver(
  private val cacheConfig: CacheConfig,
  private val cacheId: String,
  private val value: DuplicatedProgramNamesCache
) {

  suspend operator fun invoke(cacheManager: CacheManager): Boolean {
    val key = "assisted_cooking_duplicated_programs_names_cache_id" + cacheId

    // No cacheLifeTime is passed, so unlike the one-day savers the helper's default lifetime
    // applies.
    return CacheHelper.putCached(
      manager = cacheManager,
      storageMode = cacheConfig.storageMode,
      cacheKey = key,
      value = value,
      cachedValueClass = DuplicatedProgramNamesCache::class
    )
  }
}
