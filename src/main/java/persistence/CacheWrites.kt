package persistence

import app.connectivity2.CacheManager
import app.connectivity2.StorageMode
import kotlin.reflect.KClass

/* Writes to the app's caches in the form the care screens make them. */

/** Stores [value] of type [type] under [key] in the [mode] store; false when it could not be stored. */
fun <T : Any> CacheManager.save(mode: StorageMode, key: String, value: T, type: KClass<T>): Boolean =
    putCached(mode, key, value, type)

/** The same as [save]. */
fun <T : Any> CacheManager.put(mode: StorageMode, key: String, value: T, type: KClass<T>): Boolean =
    putCached(mode, key, value, type)
