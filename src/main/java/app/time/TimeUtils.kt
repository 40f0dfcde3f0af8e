package app.time

/** Time values as the appliance reports them (seconds; 0 or less when not set). */
object TimeUtils {
    fun isSet(seconds: Int): Boolean = seconds > 0
}
