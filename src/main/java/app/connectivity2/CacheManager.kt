package app.connectivity2

import app.memory.LruMemoryStore
import kotlin.reflect.KClass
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
}
