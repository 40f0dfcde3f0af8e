package results

/** An item of a result list at its [index] in the list (the indexes run on through groups). */
data class ValueItem(val index: Int) : ResultItem
