/*
 * Wheel state by index: current index, items and change callbacks.
 */
package wheelpicker

internal data class WheelPickerDataIndexBased<T>(
    val currentIndex: Int,
    val items: List<T>,
    val onValueChange: (T?, Int) -> Unit,
    val onNextItemChange: () -> Unit,
)
