package app.fan

import app.timer3.ApplianceStateChange
import co.DeviceModel

/*
 * The names under which app.fan.ListUpdater and app.fan.TextUpdater (kind 0) read and write the
 * fan timer screen's state, on the fields of the first-commit class that hold the same values (as
 * StateCopierReads.kt does for StateCopier).
 */

/** The range the timer's hour and minute pickers offer. */
val HoodFanTimerViewState.timeRange: DeviceModel? get() = timerRange

/** The state with the minute wheel at [minutes] (its index) showing [minutesText]. */
fun HoodFanTimerViewState.copy(minutes: Int, minutesText: String): HoodFanTimerViewState =
    copy(selectedMinuteIndex = minutes, selectedMinuteValue = minutesText)

/**
 * The state with the hour wheel at [hours] and the minute wheel at [minutes] (their indexes), the
 * pickers' accessibility labels [hourValues] and [minuteValues] and the chosen texts.
 */
fun HoodFanTimerViewState.copy(
    hours: Int,
    minutes: Int,
    hourValues: List<Any?>,
    minuteValues: List<Any?>,
    hoursText: String,
    minutesText: String?,
): HoodFanTimerViewState = copy(
    selectedHourIndex = hours,
    selectedMinuteIndex = minutes,
    hoursAccessibilityLabel = hourValues.map { it?.toString().orEmpty() },
    minutesAccessibilityLabel = minuteValues.map { it?.toString().orEmpty() },
    selectedHourValue = hoursText,
    selectedMinuteValue = minutesText,
)

/**
 * The appliance timer screen's state (TextUpdater's other kinds, which ValueUpdateHandler applies to
 * TimerViewModel's state) with the minute wheel at [minutes] and [minutesText] as the label of the
 * chosen duration (as FanStateReducer sets the hour's text there).
 */
fun ApplianceStateChange.copy(minutes: Int, minutesText: String): ApplianceStateChange =
    copy(minutes = minutes, durationLabel = minutesText)
