package app.usage

/**
 * One point of a usage chart: the label under its bar on the time axis ([axisLabel]) and the
 * amount the bar shows ([value]).
 */
data class FridgeAppliance(
    val axisLabel: String,
    val value: Float,
) {
    /** The [axisLabel], under the name that datepicker.DateRangePickerContent reads. */
    val label: String
        get() = axisLabel
}
