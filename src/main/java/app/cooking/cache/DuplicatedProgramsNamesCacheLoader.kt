/*
 * Returns the DuplicatedProgramNamesCache stored for this cacheId, or null when nothing is found.
 */
package app.cooking.cache

import app.connectivity2.CacheManager

class DuplicatedProgramsNamesCacheLoader(
  private val cacheConfig: CacheConfig,
  private val cacheId: String,
) {

  suspend operator fun invoke(cacheManager: CacheManager): DuplicatedProgramNamesCache? {
    // The prefix has no separator, so cacheId "42" gives
    // "assisted_cooking_duplicated_programs_names_cache_id42"; DuplicatedProgramsNamesCacheSaver
    // builds the identical key.
    val key = "assisted_cooking_duplicated_programs_names_cache_id" + cacheId

    return cacheManager.getCache<DuplicatedProgramNamesCache>(
      storage = cacheConfig.storageMode,
      cacheKey = key,
      valueClass = DuplicatedProgramNamesCache::class
    )?.value
  }
}
