package app.fan

import app.boost4.HoodFanSpeedViewModel
import app.brightness.HoodModel
import app.connectivity2.LabelResolver
import co.ApplianceStateChange
import co.DeviceModel

/*
 * The names under which app.fan.StateCopier reads the hood, the fan timer screen's state and the
 * fan speed view model. Each reads or writes the field of the first-commit class that holds the
 * same value, so the copier works on the state that SessionViewModel keeps.
 */

/** Whether the hood's fan timer is set: its target duration (0 when no timer is set). */
val HoodModel.timerStatus: Int get() = targetDuration

/** What is left of the hood's fan timer: its time to end (0 when the timer does not run). */
val HoodModel.timerDuration: Int get() = timeToEnd

/** The remaining time as text; null when the time to end is zero. */
val HoodModel.timerLabel: String? get() = timeToEndText

/** The chosen hour's text. */
val HoodFanTimerViewState.hoursText: String? get() = selectedHourValue

/** The chosen minute's text. */
val HoodFanTimerViewState.minutesText: String? get() = selectedMinuteValue

/** The texts that the fan speed view model resolves its text keys with. */
val HoodFanSpeedViewModel.strings: LabelResolver get() = stringProvider

/** A picker option's amount: an hour or minute option's value, or the number itself. */
private fun optionAmount(option: Any?): Int = when (option) {
    is ApplianceStateChange -> option.value
    is Number -> option.toInt()
    else -> 0
}

/**
 * The state with the hood's timer as StateCopier names it: loading ends ([isLoading]), the timer is
 * set ([isTimerEnabled]) and runs ([isTimerActive]), [title] is the set/stop button's text, the
 * hour and minute options with their labels, the target duration ([timerStatus]) and time to end
 * ([timerDuration]) with its text, the timer's progress ([scale]), the pickers' range and the
 * chosen hour and minute texts.
 */
fun HoodFanTimerViewState.copy(
    isLoading: Boolean,
    isTimerEnabled: Boolean,
    isTimerActive: Boolean,
    title: String,
    hourOptions: List<Any?>,
    hourValues: List<Any?>,
    minuteOptions: List<Any?>,
    minuteValues: List<Any?>,
    timerStatus: Int,
    timerDuration: Int,
    timerLabel: String,
    scale: Float,
    timeRange: DeviceModel?,
    hoursText: String?,
    minutesText: String?,
): HoodFanTimerViewState = copy(
    progress = isLoading,
    isTimerSet = isTimerEnabled,
    isTimerRunning = isTimerActive,
    setOrStopButtonText = title,
    hours = hourOptions.map(::optionAmount),
    hoursAccessibilityLabel = hourValues.map { it?.toString().orEmpty() },
    minutes = minuteOptions.map(::optionAmount),
    minutesAccessibilityLabel = minuteValues.map { it?.toString().orEmpty() },
    targetDuration = timerStatus,
    timeToEnd = timerDuration,
    timerText = timerLabel,
    timerProgress = scale,
    timerRange = timeRange,
    selectedHourValue = hoursText,
    selectedMinuteValue = minutesText,
)
