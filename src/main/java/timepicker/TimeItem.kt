package timepicker

/** An entry of a time picker: its [value], the [text] shown, its unit or day period, and its place. */
data class TimeItem(
    val value: Int,
    val text: String,
    val period: String? = null,
    val position: Int = 0,
)
