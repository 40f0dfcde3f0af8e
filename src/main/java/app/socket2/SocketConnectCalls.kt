package app.socket2

import app.connectivity2.CacheManager
import app.connectivity2.StorageMode

/**
 * Stores [data] under [cacheKey] in the [mode] store as its type [T], with no expiry (the names
 * the socket connect call passes them by); false when it could not be stored.
 */
internal inline fun <reified T : Any> CacheManager.putCached(mode: StorageMode, cacheKey: String, data: T): Boolean =
    putCache(mode, cacheKey, data, T::class)
