package app.hob

/**
 * One cooking zone of a hob as the screens show it: its power [level] (0 or -1 when off, above 9
 * for boost), its timer ([timerValue] is -1 when none is set) and the texts shown for both.
 */
data class HobZone(
    val level: Int = 0,
    val isActive: Boolean = false,
    val isEmpty: Boolean = false,
    val timerValue: Int = -1,
    val timerExpired: Boolean = false,
    val timerText: String? = null,
    val powerLevelText: String? = null,
    val singleModePowerLevelText: String? = null,
) {
    val powerLevel: Int get() = level

    fun isTimerExpired(): Boolean = timerExpired
}
