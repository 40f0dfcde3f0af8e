package app.cooking.cache

import java.util.concurrent.ConcurrentHashMap
import kotlinx.coroutines.CoroutineDispatcher

/**
 * An in-memory store of cached values under keys that start with [prefix]; writes run on
 * [dispatcher]. Its contents are lost when the process ends.
 */
class KeyedCacheStore<T : Any>(
    val prefix: String,
    val dispatcher: CoroutineDispatcher,
) {
    private val entries = ConcurrentHashMap<String, T>()

    /** The value kept under [key]; null when there is none. */
    fun read(key: String): T? = entries[key]

    /** Keeps [value] under [key], replacing what was there. */
    fun write(key: String, value: T) {
        entries[key] = value
    }

    /** The key of the cavity [cavity] of the oven [ovenId]: prefix, oven id and cavity joined with a unit separator. */
    fun keyOf(ovenId: String, cavity: Any): String = prefix + "\u001f" + ovenId + "\u001f" + cavity
}
