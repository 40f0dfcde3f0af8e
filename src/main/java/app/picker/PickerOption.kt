package app.picker

/**
 * One segment of a segmented picker: its [value], the [label] shown, an optional [icon] and whether
 * it is [disabled]; [style] is the segment's style code as the pickers give it.
 */
data class PickerOption(
    val style: Int,
    val value: String,
    val label: String,
    val icon: Any?,
    val disabled: Boolean,
)
