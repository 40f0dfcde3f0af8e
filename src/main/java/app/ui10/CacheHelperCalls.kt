package app.ui10

import app.connectivity2.CacheManager
import app.connectivity2.StorageMode
import kotlin.reflect.KClass
import kotlin.time.Duration

/**
 * Reads and writes of the app's caches in the form most callers make them: the cache manager is
 * passed in (see app.connectivity2.CacheManager, which does the work).
 */
object CacheHelper {
    /**
     * Stores [value] under [cacheKey] in the [storageMode] store of [manager], to expire
     * [cacheLifeTime] after it is written or [expireAfterAccess] after it is last read (never,
     * when null); false when it could not be stored.
     */
    @JvmStatic
    @JvmOverloads
    fun putCached(
        manager: CacheManager,
        storageMode: StorageMode,
        cacheKey: String,
        value: Any,
        cachedValueClass: KClass<*>,
        cacheLifeTime: Duration? = null,
        expireAfterAccess: Duration? = null,
    ): Boolean = manager.putCache(storageMode, cacheKey, value, cachedValueClass, cacheLifeTime, expireAfterAccess)

    /**
     * The compiled form of the call with its defaults mask: the durations it passes stand for
     * their defaults (null) wherever the mask marks them, so they are used as given.
     */
    @JvmStatic
    fun putCached(
        manager: CacheManager,
        storageMode: StorageMode,
        cacheKey: String,
        value: Any,
        cachedValueClass: KClass<*>,
        cacheLifeTime: Duration?,
        expireAfterAccess: Duration?,
        @Suppress("UNUSED_PARAMETER") defaults: Int,
    ): Boolean = putCached(manager, storageMode, cacheKey, value, cachedValueClass, cacheLifeTime, expireAfterAccess)

    /** Same as [putCached], for callers that name the arguments cache, mode, key and type. */
    @JvmStatic
    fun put(cache: CacheManager, mode: StorageMode, key: String, value: Any, type: KClass<*>): Boolean =
        putCached(cache, mode, key, value, type)

    /** Same as [putCached], for callers that name the arguments storage, cacheType, key and value (kept as the value's own class). */
    @JvmStatic
    fun putCached(storage: CacheManager, cacheType: StorageMode, key: String, value: Any): Boolean =
        putCached(storage, cacheType, key, value, value::class)

    /** The value stored under [key] in the [mode] store, typed as [T]; null when there is none. */
    inline fun <reified T : Any> getCached(manager: CacheManager, mode: StorageMode, key: String): T? =
        manager.getCache<T>(mode, key)?.value

    /** Same as [getCached], for callers that name the arguments storage, cacheType and key. */
    inline fun <reified T : Any> readCached(storage: CacheManager, cacheType: StorageMode, key: String): T? =
        getCached<T>(storage, cacheType, key)
}

/**
 * Stores [value] under [key] in the [mode] store of this cache manager, kept as [type] (the
 * value's own class unless given); false when it could not be stored.
 */
fun <T : Any> CacheManager.cache(mode: StorageMode, key: String, value: T, type: KClass<*> = value::class): Boolean =
    putCache(mode, key, value, type)
