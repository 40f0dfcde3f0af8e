package items

/** An item of a list, picked out by its [key]. */
interface ListedItem {
    val key: Any?
}
