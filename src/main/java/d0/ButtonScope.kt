package d0

/** The key of a list row (kind 17: the [selector]'s key of the row's item in [items]). */
class ButtonScope(val kind: Int, private val selector: (Any?) -> Any, private val items: List<*>) : (Int) -> Any {
    override fun invoke(index: Int): Any = selector(items[index])
}
