package wheelpicker

/**
 * A timer wheel's data in the shape that app.ui10's TimerPanel reads (the
 * internal [WheelPickerDataIndexBased] is generic, with other members): the chosen position
 * [value] in [list], what runs with the position and text of a newly chosen item, and what runs
 * when the wheel has come to rest.
 */
data class WheelPickerDataIndexBased2(
    val value: Int,
    val list: List<String>,
    val onValueChange: (Int, String) -> Unit,
    val onScrollFinished: () -> Unit,
)
