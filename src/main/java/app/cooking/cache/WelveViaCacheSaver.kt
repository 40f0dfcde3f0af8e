package app.cooking.cache

import app.connectivity2.CacheManager
import app.support.CommandResult
import app.ui10.CacheHelper

class WelveViaCacheSaver(
  private val cacheConfig: CacheConfig,
  private val cacheId: String,
  private val value: WelveViaCache
) {

  suspend operator fun invoke(cacheManager: CacheManager): Boolean {
    // Must match the key in WelveViaCacheLoader; no lifetime is passed, so the helper's
    // default applies.
    val key = "assisted_cooking_cache_id_" + cacheId

    return CacheHelper.putCached(
      manager = cacheManager,
      storageMode = cacheConfig.storageMode,
      cacheKey = key,
      value = value,
      cachedValueClass = WelveViaCache::class
    )
  }
}
