package calendar.weekpicker

/**
 * One day of the week picker: its [dayName], which also identifies it when the user taps it, and
 * whether the day is picked ([isSelected]). Taps replace an item with a copy whose selection is
 * flipped, so items are immutable.
 */
data class ShapeDayPickerItem(
    val dayName: String,
    val isSelected: Boolean = false,
) {
    /** This day with its selection set to [selected]. */
    fun withSelection(selected: Boolean): ShapeDayPickerItem = copy(isSelected = selected)

    companion object {
        /** [item] with its selection set to [selected]. */
        fun withSelection(item: ShapeDayPickerItem, selected: Boolean): ShapeDayPickerItem =
            item.withSelection(selected)
    }
}
