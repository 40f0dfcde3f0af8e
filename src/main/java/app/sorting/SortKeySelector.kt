package app.sorting

/**
 * The sort key of a list item (kind 10: the item's text), for sorting lists whose items have no
 * other order.
 */
class SortKeySelector(private val kind: Int) : (Any?) -> Comparable<*>? {
    override fun invoke(item: Any?): Comparable<*>? = item?.toString()
}
