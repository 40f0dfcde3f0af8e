package status

/**
 * Running status of an appliance: whether it is on and, when known, the remaining time of the
 * running program in seconds.
 */
data class ApplianceStatus(
    private val on: Boolean,
    val remainingTime: Long?,
    /** The set temperature the status line shows. */
    val temperature: StatusTemperature = StatusTemperature(),
    /** The running program the status line shows. */
    val program: StatusProgram = StatusProgram(),
) {
    fun isOn(): Boolean = on

    /** True when a remaining time is known. */
    fun hasRemainingTime(): Boolean = remainingTime != null
}
