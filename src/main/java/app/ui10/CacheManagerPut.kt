package app.ui10

import app.connectivity2.CacheManager
import app.connectivity2.StorageMode
import kotlin.reflect.KClass
import kotlin.time.Duration

/**
 * Stores [value] under [key] in the [type] store until [expiration] after the write: the
 * [CacheManager.putCache] write under the argument names app/cooking/cache/RecipeInProgressCache
 * gives it. False when the store did not take it.
 */
fun CacheManager.putCache(
    type: StorageMode,
    key: String,
    value: Any,
    cacheClass: KClass<*>,
    expiration: Duration,
): Boolean = putCache(type, key, value, cacheClass, expiration, null)
