package picker

/** One entry of a value picker: the [value] it stands for, the [title] shown, and whether it can be picked. */
data class PickerItem(
    val value: Any?,
    val title: String?,
    val isEnabled: Boolean,
)
