package wheelpicker

/**
 * The picker data as the delayed-start screen builds it: the chosen [value], the [options],
 * the options that can be chosen now ([enableOptions]; empty: all) and the callback that gets
 * the index and the text of a newly chosen option.
 */
@JvmName("wheelPickerDataOfOptions")
fun WheelPickerData(
    value: String?,
    options: List<String>,
    enableOptions: List<String>,
    onValueSelected: (Int, String) -> Any?,
): WheelPickerData = WheelPickerData(value, options, emptyList(), onValueSelected, enableOptions)
