package wheelpicker

/**
 * Value-based picker input: value should be contained in items, since its index positions the
 * wheel.
 */
data class WheelPickerData(
    val value: String?,
    val items: List<String>,
    val itemsContentDescription: List<String>,
    val onValueChange: (Int, String) -> Any?,
    /** The items that can be chosen now; empty: every item can. */
    val enabledItems: List<String> = emptyList(),
) {
    /** The chosen item (= [value]), as the task editor names it. */
    val selectedItem: String? get() = value

    /** This picker with [selectedItem] chosen. */
    fun copy(selectedItem: String?): WheelPickerData = copy(value = selectedItem)

    /**
     * This picker with [selected] chosen (the name the day-change reference passes it by); [unused]
     * only keeps this overload apart from copy(selectedItem).
     */
    @JvmName("copySelected")
    fun copy(selected: String?, unused: Unit = Unit): WheelPickerData = copy(value = selected)

    companion object {
        /**
         * The picker data as the timer screen builds it: the chosen [value], the [values], the
         * values that can be chosen now ([enable]) and the [action] that gets the index and the
         * text of a newly chosen value.
         */
        operator fun invoke(
            value: String?,
            values: List<String>,
            enable: List<String>,
            action: (Int, String) -> Any?,
        ): WheelPickerData = WheelPickerData(value, values, emptyList(), action, enable)
    }
}
