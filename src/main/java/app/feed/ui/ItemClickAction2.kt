package app.feed.ui

/**
 * Click of a row that hands its item to a callback, in the shape the care cycle's content lambda
 * builds it ([ItemClickAction] is the feed's click, keyed by an item index): kind 1 hands [item] to
 * [onSelect].
 */
class ItemClickAction2(private val onSelect: Function1<*, *>, private val item: Any?, private val kind: Int) : () -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke() {
        (onSelect as (Any?) -> Any?).invoke(item)
    }
}
