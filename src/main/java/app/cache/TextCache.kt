package app.cache

import java.util.concurrent.ConcurrentHashMap

/**
 * Formats small numbers as text once and keeps the text: [formatCached] gives the text of [value]
 * (kind 1: a level, shown as its digits; a negative level or none has no text).
 */
object TextCache {
    private val cache = ConcurrentHashMap<Pair<Int, Int>, String>()

    fun formatCached(kind: Int, value: Int?, allowZero: Boolean): String? {
        if (value == null || value < 0 || (value == 0 && !allowZero)) return null
        return cache.getOrPut(kind to value) { value.toString() }
    }
}
