package ota.cache

import app.connectivity2.CacheManager
import app.connectivity2.StorageMode
import app.ui10.CacheHelper
import kotlin.reflect.KClass

/** A repository that keeps its data in the app's caches (the OTA update choices, for one). */
interface CacheRepository

/** The entry of type [ofType] stored under [key] in the [sm] store; [secure] forces a fresh read. */
internal fun <T : Any> CacheManager.getCache(sm: StorageMode, key: String, ofType: KClass<T>, secure: Boolean) =
    get(sm, key, ofType, secure)

/** Stores [value] of type [type] under [key] in the [storageMode] store of [cache]; false when it could not be stored. */
internal fun <T : Any> CacheHelper.putCached(
    cache: CacheManager,
    storageMode: StorageMode,
    key: String,
    value: T,
    type: KClass<T>,
): Boolean = putCached(manager = cache, storageMode = storageMode, cacheKey = key, value = value, cachedValueClass = type)
