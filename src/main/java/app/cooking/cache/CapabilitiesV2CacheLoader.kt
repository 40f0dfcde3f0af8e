/*
 * Returns the WelveViaV2CapabilitiesCache stored by CapabilitiesV2CacheSaver for this cacheId, or
 * null when no entry exists; both classes must build the same underscore-joined key.
 */
package app.cooking.cache

import app.connectivity2.CacheManager

class CapabilitiesV2CacheLoader(
  private val cacheConfig: CacheConfig,
  private val cacheId: String,
) {
  suspend operator fun invoke(cacheManager: CacheManager): WelveViaV2CapabilitiesCache? {
    val key = "assisted_cooking_capabilities_v2_cache_id_" + cacheId

    return cacheManager.getCache<WelveViaV2CapabilitiesCache>(
      storage = cacheConfig.storageMode,
      cacheKey = key,
      valueClass = WelveViaV2CapabilitiesCache::class
    )?.value
  }
}
