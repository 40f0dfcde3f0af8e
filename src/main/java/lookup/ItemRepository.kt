package lookup

import filters.LookupOptions

/** Finds the record of an item; null when there is none. */
fun interface ItemRepository {
    fun find(item: Any, options: LookupOptions): Any?
}
