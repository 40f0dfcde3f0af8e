package grouping

/** An item of a list together with its position in it. */
typealias GroupedItem = IndexedValue<*>
