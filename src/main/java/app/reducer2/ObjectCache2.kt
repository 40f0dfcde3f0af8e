package app.reducer2

/** A key that builds the object it stands for. */
interface CacheKey<V> {
    fun create(): V
}

/**
 * A cache of objects built from their keys ([CacheKey.create]): the objects of the last
 * [capacity] keys asked for are kept and handed out again for an equal key.
 */
class ObjectCache2<K : CacheKey<V>, V : Any>(private val capacity: Int) {
    private val entries = LinkedHashMap<K, V>(16, 0.75f, true)

    /** The object of [key]: the kept one, else a newly built one (which the oldest one then makes room for). */
    @Synchronized
    fun get(key: K): V {
        val value = entries.getOrPut(key) { key.create() }
        while (entries.size > capacity.coerceAtLeast(1)) {
            entries.remove(entries.keys.first())
        }
        return value
    }
}
