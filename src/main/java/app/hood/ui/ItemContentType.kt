package app.hood.ui

/**
 * The content type of a row of [LazyRowContent]'s list; kind 0 (the only kind built) gives every
 * row of [items] the same type, so all rows share one layout for reuse.
 */
class ItemContentType(val kind: Int, val items: List<*>) : (Int) -> Any? {
    override fun invoke(index: Int): Any? = null
}
