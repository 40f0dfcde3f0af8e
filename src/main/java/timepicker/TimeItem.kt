package timepicker

/** An entry of a time picker: its [value], the [text] shown, its unit or day period, and its place. */
data class TimeItem(
    val value: Int,
    val text: String,
    val period: String? = null,
    val position: Int = 0,
) {
    /** The text shown, under the name the timer pickers read it by. */
    val nameTranslated: String get() = text

    /** The value the timer pickers compare with zero (no whole hour set). */
    val lessThanOrEqualTo: Int get() = value
}
