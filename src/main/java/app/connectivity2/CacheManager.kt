package app.connectivity2

import app.memory.LruMemoryStore
import kotlin.reflect.KClass
import kotlin.time.Duration
import kotlinx.serialization.json.Json

class CacheManager(codec: Json) {
  val memoryCache: TimerRepository
  val persistentCache: TimerRepository
  val persistentForeverCache: TimerRepository
  val secureCache: TimerRepository
  val debugCache: TimerRepository

  init {
    // The memory store holds at most two entries.
    val memoryCacheService = LruMemoryStore(2)
    val persistentCacheService = StorageCache(StorageMode.Persistent, codec)
    val persistentForeverCacheService = StorageCache(StorageMode.PersistentForever, codec)
    val secureCacheService = EncryptedPreferencesStore(codec)
    val debugCacheService = StorageCache(StorageMode.Debug, codec)

    memoryCache = memoryCacheService
    persistentCache = persistentCacheService
    persistentForeverCache = persistentForeverCacheService
    secureCache = secureCacheService
    debugCache = debugCacheService

    // Startup prunes each store with its own default limits; the persistent-forever store is not
    // pruned here.
    memoryCacheService.cleanUp(null, null)
    (persistentCacheService as PreferenceCacheStorage).cleanUp(null, null)
    (secureCacheService as PreferenceCacheStorage).cleanUp(null, null)
    (debugCacheService as PreferenceCacheStorage).cleanUp(null, null)
  }

  /**
   * Returns null when nothing is stored under the key or the stored entry cannot be read.
   */
  fun getCache(cacheType: StorageMode, key: String, valueClass: KClass<*>, forceCacheReload: Boolean): CacheItem? {
    return this.getCacheFor(cacheType).createTimer(key, valueClass, forceCacheReload)
  }

  fun getCacheFor(cacheType: StorageMode): TimerRepository {
    return when (cacheType) {
      StorageMode.Persistent -> this.persistentCache
      StorageMode.PersistentForever -> this.persistentForeverCache
      StorageMode.Secure -> this.secureCache
      StorageMode.Debug -> this.debugCache
      StorageMode.Memory -> this.memoryCache
    }
  }

  fun removeFromCache(cacheType: StorageMode, key: String) {
    this.getCacheFor(cacheType).removeTimer(key)
  }

  /** Removes the entry stored under [key] (the same as [removeFromCache]). */
  fun remove(mode: StorageMode, key: String) = removeFromCache(mode, key)

  /**
   * The entry stored under [key] with its value typed as [T]; null when nothing is stored, and a
   * null value when the entry expired or could not be read as a [T].
   */
  inline fun <reified T : Any> getCache(mode: StorageMode, key: String, forceCacheReload: Boolean = false): TypedCacheItem<T>? =
    getCache(mode, key, T::class, forceCacheReload)?.let { TypedCacheItem(it.value as? T, it.info) }

  /** The same as the other typed [getCache], for callers that name the store `storageMode`. */
  inline fun <reified T : Any> getCache(storageMode: StorageMode, key: String): TypedCacheItem<T>? =
    getCache<T>(storageMode, key, false)

  /** The typed [getCache] with the reload flag passed on. */
  fun <T : Any> get(mode: StorageMode, key: String, valueClass: KClass<T>, forceCacheReload: Boolean): TypedCacheItem<T>? =
    getCache(mode, key, valueClass, forceCacheReload)?.let {
      @Suppress("UNCHECKED_CAST")
      TypedCacheItem(if (valueClass.isInstance(it.value)) it.value as T else null, it.info)
    }

  /** The same as the typed [getCache], with the value class given. */
  fun <T : Any> getCache(storage: StorageMode, cacheKey: String, valueClass: KClass<T>): TypedCacheItem<T>? =
    getCache(storage, cacheKey, valueClass, false)?.let {
      @Suppress("UNCHECKED_CAST")
      TypedCacheItem(if (valueClass.isInstance(it.value)) it.value as T else null, it.info)
    }

  /**
   * Stores [value] under [key] in the [type] store, to expire [expireAfterWrite] after it is
   * written or [expireAfterAccess] after it is last read (never, when null); false when it could
   * not be stored.
   */
  fun putCache(
    type: StorageMode,
    key: String,
    value: Any,
    cacheClass: KClass<*>,
    expireAfterWrite: Duration? = null,
    expireAfterAccess: Duration? = null,
  ): Boolean = getCacheFor(type).scheduleTimer(key, value, cacheClass, expireAfterWrite, expireAfterAccess)

  /** Removes the entry stored under [key] in the [type] store. */
  fun clearCache(type: StorageMode, key: String) = removeFromCache(type, key)

  /** The value stored under [key] in the [mode] store, typed as [T]; null when there is none. */
  inline fun <reified T : Any> getCached(mode: StorageMode, key: String): T? = getCache<T>(mode, key)?.value

  /** The entry stored under [key] in the [mode] store with its value typed as [T] (the same as [get]). */
  fun <T : Any> getCached(mode: StorageMode, key: String, valueClass: KClass<T>, forceCacheReload: Boolean): TypedCacheItem<T>? =
    get(mode, key, valueClass, forceCacheReload)

  /** Stores [value] under [key] in the [mode] store as [valueClass], with no expiry. */
  fun <T : Any> putCached(mode: StorageMode, key: String, value: T, valueClass: KClass<T>): Boolean =
    putCache(mode, key, value, valueClass)

  /** Stores [value] under [key] in the [mode] store, with no expiry; false when it could not be stored. */
  inline fun <reified T : Any> putCached(mode: StorageMode, key: String, value: T): Boolean =
    putCache(mode, key, value, T::class)
}
