package app.cooking.cache

import kotlinx.coroutines.CoroutineScope

/** Writes [value] under [key] into [store]; run on the store's dispatcher. */
class CacheWriteContinuation<T : Any>(
    private val store: KeyedCacheStore<T>,
    private val key: String,
    private val value: T,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        store.write(key, value)
    }
}
