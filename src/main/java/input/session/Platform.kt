package input.session

/** The order of scored candidates (app/codec/SortComparator kind 7): by their first value, where it is comparable. */
object Platform {
    @Suppress("UNCHECKED_CAST")
    fun comparator(a: Any?, b: Any?): Int {
        val first = (a as? Pair<*, *>)?.first ?: a
        val second = (b as? Pair<*, *>)?.first ?: b
        return when {
            first is Comparable<*> && second != null && first::class == second::class -> (first as Comparable<Any>).compareTo(second)
            else -> 0
        }
    }
}
