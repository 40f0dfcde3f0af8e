package app.ordering

/** Compares items by their own order (kind 27): comparable items of one kind by it, others as equal. */
class ItemComparator(private val kind: Int) : Comparator<Any?> {
    @Suppress("UNCHECKED_CAST")
    override fun compare(a: Any?, b: Any?): Int =
        if (a is Comparable<*> && b != null && a::class == b::class) (a as Comparable<Any>).compareTo(b) else 0
}
