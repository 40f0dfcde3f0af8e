package comparing

/** Compares items by the key [selector] gives (kind 1: ascending, nulls first). */
class SelectorComparator(private val kind: Int, private val selector: (Any?) -> Comparable<*>?) : Comparator<Any?> {
    override fun compare(a: Any?, b: Any?): Int = compareValues(selector(a), selector(b))
}
