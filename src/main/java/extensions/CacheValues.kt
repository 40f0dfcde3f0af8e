package extensions

import app.connectivity2.CacheManager
import app.connectivity2.StorageMode
import kotlin.reflect.KClass

/**
 * Stores [value] under [key] in the [mode] store of the app's cache as [valueClass], with no
 * expiry ([CacheManager.putCached]); false when it could not be stored.
 */
fun <T : Any> CacheManager.putValue(mode: StorageMode, key: String, value: T, valueClass: KClass<T>): Boolean =
    putCached(mode, key, value, valueClass)
