package app.boost4

import co.HoursAndMinutesImpl
import state.ViewState

/**
 * The fan speed screen's state in the shape with the fan timer (app.fan.StateCopier, its kinds
 * other than 0): whether the timer can be set and runs, the screen's title and button text, the
 * hour and minute pickers' options and labels, the fan's timer status, remaining seconds and
 * label, the timer's progress, the pickers' range and the chosen hour and minute texts.
 * [HoodFanSpeedViewState] keeps the shape that the fan speed screen itself uses.
 */
data class HoodFanSpeedViewState2(
    val isLoading: Boolean = false,
    val isTimerEnabled: Boolean = false,
    val isTimerActive: Boolean = false,
    val title: String = "",
    val buttonText: String = "",
    val hourOptions: List<Any?> = emptyList(),
    val hourValues: List<Any?> = emptyList(),
    val minuteOptions: List<Any?> = emptyList(),
    val minuteValues: List<Any?> = emptyList(),
    val timerStatus: Int = 0,
    val timerDuration: Long = -1L,
    val timerLabel: String = "",
    val scale: Float = 0F,
    val timeRange: HoursAndMinutesImpl? = null,
    val hoursText: String? = null,
    val minutesText: String? = null,
) : ViewState
