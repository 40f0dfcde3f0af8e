package input.session

/**
 * The order of scored candidates (app/codec/SortComparator kind 7): a tap's zone candidates are
 * (index, overlap, label distance) triples, ordered by label distance; pairs by their first value.
 */
object Platform {
    @Suppress("UNCHECKED_CAST")
    fun comparator(a: Any?, b: Any?): Int {
        val first = (a as? Triple<*, *, *>)?.third ?: (a as? Pair<*, *>)?.first ?: a
        val second = (b as? Triple<*, *, *>)?.third ?: (b as? Pair<*, *>)?.first ?: b
        return when {
            first is Comparable<*> && second != null && first::class == second::class -> (first as Comparable<Any>).compareTo(second)
            else -> 0
        }
    }
}
