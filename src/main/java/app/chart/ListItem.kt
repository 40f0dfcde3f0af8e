package app.chart

/**
 * One entry of a selection list (a mode or tab to choose): its [kind] of list, the [key] it stands
 * for (null where its place in the list says it), the [label] shown, its [icon] (none when null)
 * and whether it is [selected].
 */
data class ListItem(
    val kind: Int,
    val key: String?,
    val label: String,
    val icon: Any?,
    val selected: Boolean,
) {
    /** The text of the entry, as the selection lists name it. */
    val value: String
        get() = label
}
