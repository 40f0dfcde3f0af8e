/*
 * Stores a PathToProgram under the key PathToProgramCacheLoader reads, in cacheConfig's storage
 * mode, and returns putCached's Boolean; no lifetime is passed, so the helper's default applies.
 */
package app.cooking.cache

import app.connectivity2.CacheManager
import app.support.CommandResult
import app.ui10.CacheHelper

class PathToProgramCacheSaver(
  private val cacheConfig: CacheConfig,
  private val cacheId: String,
  private val value: PathToProgram
) {

  suspend operator fun invoke(cacheManager: CacheManager): Boolean {
    val key = "assisted_cooking_path_to_program_cache_id" + cacheId

    return CacheHelper.putCached(
      manager = cacheManager,
      storageMode = cacheConfig.storageMode,
      cacheKey = key,
      value = value,
      cachedValueClass = PathToProgram::class
    )
  }
}
