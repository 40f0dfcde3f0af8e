package app.chart2

/** One row of a label and value list: its [title] and its [value]. */
data class LabelValueItem(val title: String, val value: String)

/** The rows of a label and value list. */
data class LabelValueData(val items: List<LabelValueItem>)
