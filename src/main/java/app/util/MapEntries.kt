package app.util

/** [map] with [key] set to [value] (an entry already under [key] is replaced); [map] is not changed. */
fun <V> plusEntry(key: String, value: V, map: Map<String, V>): Map<String, V> = map + (key to value)
