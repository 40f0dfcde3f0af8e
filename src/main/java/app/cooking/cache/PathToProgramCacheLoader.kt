/*
 * Returns the PathToProgram stored by PathToProgramCacheSaver for this cacheId, or null on a miss;
 * the key prefix and cacheId are joined without a separator.
 */
package app.cooking.cache

import app.connectivity2.CacheManager

class PathToProgramCacheLoader(
  private val cacheConfig: CacheConfig,
  private val cacheId: String,
) {

  suspend operator fun invoke(cacheManager: CacheManager): PathToProgram? {
    val key = "assisted_cooking_path_to_program_cache_id" + cacheId

    return cacheManager.getCache<PathToProgram>(
      storage = cacheConfig.storageMode,
      cacheKey = key,
      valueClass = PathToProgram::class
    )?.value
  }
}
