package results

/** A group of items inside a section; it takes no index of its own. */
data class ItemGroup(val items: List<ResultItem>) : ResultItem
