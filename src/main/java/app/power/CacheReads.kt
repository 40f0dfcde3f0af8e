package app.power

import app.connectivity2.CacheManager
import app.connectivity2.StorageMode
import app.connectivity2.TypedCacheItem
import kotlin.reflect.KClass

/**
 * The entry stored under [key] in the [mode] store with its value typed as [valueClass] (a null
 * value when it is of another type); null when nothing is stored. [forceCacheReload] reads the
 * store again rather than its memory copy.
 */
internal fun <T : Any> CacheManager.getCached(
    mode: StorageMode,
    key: String,
    valueClass: KClass<T>,
    forceCacheReload: Boolean,
): TypedCacheItem<T>? =
    getCache(mode, key, valueClass, forceCacheReload)?.let {
        @Suppress("UNCHECKED_CAST")
        TypedCacheItem(if (valueClass.isInstance(it.value)) it.value as T else null, it.info)
    }
