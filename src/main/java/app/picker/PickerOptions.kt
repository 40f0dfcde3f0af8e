package app.picker

/** The segments of a segmented picker, in the order they are shown. */
data class PickerOptions(val options: List<PickerOption>)
