package app.values

/** Where a value row puts its labels. */
enum class LabelPosition {
    TOP,
    BOTTOM,
}

/** One value of a value row: the value, its label and what is spoken for both. */
data class ValueItem(val value: String, val label: String, val contentDescription: String? = null)

/** The values of a value row. */
data class ValueItems(val items: List<ValueItem>)
