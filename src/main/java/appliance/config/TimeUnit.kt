package appliance.config

/**
 * A unit of time of the values an appliance reports and the pickers offer. [factor] is the length
 * of one unit in milliseconds, so a value converts between units as
 * `from.factor * value / to.factor`.
 */
enum class TimeUnit(val factor: Double) {
    MILLISECOND(1.0),
    SECOND(1_000.0),
    MINUTE(60_000.0),
    HOUR(3_600_000.0),
    DAY(86_400_000.0);

    /** The length of one unit in whole seconds (0 for [MILLISECOND]). */
    fun toSeconds(): Long = (factor / SECOND.factor).toLong()

    /** The length of one unit in seconds (the divisor that turns a length in seconds into units). */
    fun factor(): Double = factor / 1_000.0
}
