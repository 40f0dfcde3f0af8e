/*
 * Wraps a CacheManager, given once at construction and exposed read-only.
 */
package app.device

import app.connectivity2.CacheManager

class DeviceCache(
    val cacheManager: CacheManager,
)
