package viewmapper

/** One row of an appliance's option card: its [label], the [value] shown, the [option] it changes and its [index] in a list (-1: none). */
data class ApplianceCardItem(
    val label: String,
    val value: String,
    val option: Any?,
    val index: Int,
)
