package app.fan.control

/**
 * An appliance with a fan that reports the state of its fan timer as one [FanDeviceState]
 * (app.fan.StateCopier reads it for the fan speed screen's timer).
 */
interface FanDevice {
    val state: FanDeviceState
}

/**
 * What a fan reports of its timer: its [status] (0 or -1 while the fan does not run), the seconds
 * that remain ([remainingSeconds], -1 when no timer runs) and the remaining time as text.
 */
data class FanDeviceState(
    val status: Int = 0,
    val remainingSeconds: Long = -1L,
    val label: String? = null,
)
