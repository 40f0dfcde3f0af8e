package app.connectivity2

import kotlin.reflect.KClass

/**
 * The entry stored under [key] in the [mode] store with its value typed as [T] (null when it is not
 * a [T]), re-read from storage when [forceCacheReload]; null when nothing is stored. The typed form
 * of [CacheManager.getCache] with the value class and reload flag, under the name callers give it.
 */
fun <T : Any> CacheManager.getCached(
    mode: StorageMode,
    key: String,
    valueClass: KClass<T>,
    forceCacheReload: Boolean,
): TypedCacheItem<T>? =
    getCache(mode, key, valueClass, forceCacheReload)?.let {
        @Suppress("UNCHECKED_CAST")
        TypedCacheItem(if (valueClass.isInstance(it.value)) it.value as T else null, it.info)
    }
