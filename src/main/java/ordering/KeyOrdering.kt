package ordering

/** Orders the keys of a map's entries. */
fun interface KeyOrdering {
    fun compare(first: Any?, second: Any?): Int
}
