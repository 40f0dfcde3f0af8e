package app.codec

/**
 * The labels of a hob's timers, from a time in seconds: style 5 gives the long label
 * ("h:mm:ss"), any other style the short one ("h:mm"); [roundUp] rounds a short label up to the
 * next whole minute. No time, or a negative one, gives no label.
 */
object DurationFormatter {
    fun format(style: Int, seconds: Int?, roundUp: Boolean): String? {
        if (seconds == null || seconds < 0) return null
        val hours = seconds / 3600
        val minutes = (seconds % 3600) / 60
        val rest = seconds % 60
        return if (style == 5) {
            "%d:%02d:%02d".format(hours, minutes, rest)
        } else {
            val total = if (roundUp && rest > 0) seconds / 60 + 1 else seconds / 60
            "%d:%02d".format(total / 60, total % 60)
        }
    }
}
