package Bz

/**
 * The comparators merged by the original build, told apart by [kind]:
 * kind 11 orders HTTP header entries by their name. Other kinds keep the order.
 */
class ItemSelector(private val kind: Int) : Comparator<Any?> {
    override fun compare(a: Any?, b: Any?): Int = when (kind) {
        11 -> ((a as Map.Entry<*, *>).key as String).compareTo((b as Map.Entry<*, *>).key as String)
        else -> 0
    }
}
