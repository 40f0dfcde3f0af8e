package results

/** A group of choices inside a section; only its ChoiceItem entries are numbered. */
data class ChoiceGroup(val items: List<ResultItem>) : ResultItem
