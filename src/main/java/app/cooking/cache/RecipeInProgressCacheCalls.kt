package app.cooking.cache

import app.connectivity2.CacheManager
import app.connectivity2.StorageMode
import app.connectivity2.TypedCacheItem
import kotlin.reflect.KClass
import kotlin.time.Duration
import kotlin.time.Duration.Companion.days

/**
 * How long the recipe in progress stays cached. No file gives it; it is the one day that the
 * sibling caches of this package keep their entries (a placeholder).
 */
internal val RECIPE_IN_PROGRESS_CACHE_DURATION: Duration = 1.days

/** The typed read of [CacheManager] under the argument names RecipeInProgressCache gives it. */
internal fun <T : Any> CacheManager.getCache(type: StorageMode, key: String, cacheClass: KClass<T>): TypedCacheItem<T>? =
    getCache(storage = type, cacheKey = key, valueClass = cacheClass)
