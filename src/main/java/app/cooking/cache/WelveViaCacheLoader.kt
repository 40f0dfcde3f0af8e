package app.cooking.cache

import app.connectivity2.CacheManager

class WelveViaCacheLoader(
  private val cacheConfig: CacheConfig,
  private val cacheId: String,
) {

  suspend operator fun invoke(cacheManager: CacheManager): WelveViaCache? {
    // This key must match the one in WelveViaCacheSaver exactly, or reads always miss.
    val key = "assisted_cooking_cache_id_" + cacheId

    return cacheManager.getCache<WelveViaCache>(
      storage = cacheConfig.storageMode,
      cacheKey = key,
      valueClass = WelveViaCache::class
    )?.value
  }
}
