/*
 * Returns the String that IsNotSupportedCacheSaver stored for this cacheId, or null when nothing
 * is found.
 */
package app.cooking.cache

import app.connectivity2.CacheManager

class IsNotSupportedCacheLoader(
  private val cacheConfig: CacheConfig,
  private val cacheId: String,
) {

  suspend operator fun invoke(cacheManager: CacheManager): String? {
    val key = "assisted_cooking_is_not_supported_cache_id" + cacheId

    return cacheManager.getCache<String>(
      storage = cacheConfig.storageMode,
      cacheKey = key,
      valueClass = String::class
    )?.value
  }
}
