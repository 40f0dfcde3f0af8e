package app.collections

/** List lookups of the scheduler screens. */
object FormatterCallback {
    /** The element of [list] at [index], or null when the index is out of its range. */
    fun <T> getOrNull(index: Int, list: List<T>): T? = list.getOrNull(index)
}
