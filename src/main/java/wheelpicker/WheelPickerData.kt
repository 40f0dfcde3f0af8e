package wheelpicker

/**
 * Value-based picker input: value should be contained in items, since its index positions the
 * wheel.
 */
internal data class WheelPickerData<T>(
    val value: T,
    val items: List<T>,
    val itemsContentDescription: List<String>,
    val onValueChange: (T, Int) -> Unit,
)
