package filter

/** An option of a filter list: its [name] and whether it is [selected]. */
data class FilterOption(val name: String, val selected: Boolean = false)
