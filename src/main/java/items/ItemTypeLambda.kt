package items

/** The content type of the item at an index of a lazy list's [items]; kind 15 (and any other): the item's class, so that rows of one kind share their layouts. */
class ItemTypeLambda(private val kind: Int, private val items: List<*>) : (Int) -> Any? {
    override fun invoke(index: Int): Any? = items.getOrNull(index)?.let { it::class.java.name }
}
