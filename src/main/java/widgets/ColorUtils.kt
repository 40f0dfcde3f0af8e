package widgets

/** Small value helpers of the chart widgets. */
object ColorUtils {
    /** The month number 1..12 of [month] (a month of the year counted from 1), 0 where it is none. */
    fun monthNumber(month: Int): Int = if (month in 1..12) month else 0
}
