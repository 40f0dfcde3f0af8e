package app.wrapper

/** Look-ups in maps by a test of their keys. */
object Lookups {
    /** The value of the first entry of [map] whose key [matches] (the test answers true); null when none does. */
    fun <K, V> findValueByKey(map: Map<K, V>, matches: (K) -> Any?): V? =
        map.entries.firstOrNull { matches(it.key) == true }?.value
}
