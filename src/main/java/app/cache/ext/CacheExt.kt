package app.cache.ext

import app.connectivity2.CacheManager
import app.connectivity2.StorageMode
import app.connectivity2.TypedCacheItem
import kotlin.reflect.KClass

/** The entry stored under [key] in the [mode] store of [cache], read as [type]; null when there is none. */
fun <T : Any> readCached(cache: CacheManager, mode: StorageMode, key: String, type: KClass<T>): TypedCacheItem<T>? =
    cache.getCache(mode, key, type)

/** Stores [value] under [key] in the [mode] store of [cache], kept as [type]; false when it could not be stored. */
fun <T : Any> writeCached(cache: CacheManager, mode: StorageMode, key: String, value: T, type: KClass<T>): Boolean =
    cache.putCache(mode, key, value, type)
