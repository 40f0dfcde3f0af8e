package store

import kotlinx.coroutines.flow.Flow

/** A store of values by key whose value under a key can be observed. */
interface KeyedStore<K, T> {
    /** The values stored under [key], the current one first, then each change. */
    fun observe(key: K): Flow<T>
}
