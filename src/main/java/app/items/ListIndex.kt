package app.items

/** Positions of the picker's entries. */
object ListIndex {
    /** The position of [item] in [items]; -1 when it is not there or there are no items. */
    fun of(items: Iterable<*>?, item: Any?): Int = items?.indexOf(item) ?: -1
}
