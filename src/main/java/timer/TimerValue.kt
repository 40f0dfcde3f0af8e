package timer

/** A time of day or length chosen on a timer, in minutes. */
data class TimerValue(val minutes: Int) {
    fun label(): String = "%d:%02d".format(minutes / 60, minutes % 60)
}

/** Whether a device's timer is switched on. */
data class TimerSettings(private val enabled: Boolean) {
    fun isEnabled(): Boolean = enabled
}
