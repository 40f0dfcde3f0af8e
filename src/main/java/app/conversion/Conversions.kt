package app.conversion

/**
 * Value conversions in the form app.connectivity.EnrollmentStatusPoller calls them.
 */
object Conversions {
    /**
     * [value] as a whole number: a number as it is (truncated), a text that holds one as that
     * number; anything else (null, other text, other values) as 0.
     */
    @JvmStatic
    fun toLong(value: Any?): Long = when (value) {
        is Number -> value.toLong()
        is CharSequence -> value.toString().trim().toLongOrNull() ?: 0L
        else -> 0L
    }
}
