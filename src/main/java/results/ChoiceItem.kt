package results

/** An item of a result list at its [index] in the list (the indexes run on through groups). */
data class ChoiceItem(val index: Int) : ResultItem
