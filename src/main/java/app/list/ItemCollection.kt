package app.list

/** A collection of items. */
data class ItemCollection(val items: List<*>)
