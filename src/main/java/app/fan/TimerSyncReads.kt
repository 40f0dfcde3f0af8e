package app.fan

import kotlinx.coroutines.flow.StateFlow

/*
 * The names under which app.fan.TimerSync reads the fan timer screen's state (the view model's
 * state flow), on the fields of the first-commit state that hold the same values.
 */

/** Whether the hood's timer runs. */
val StateFlow<HoodFanTimerViewState>.isTimerActive: Boolean get() = value.isTimerRunning

/** Whether a timer is set on the hood. */
val StateFlow<HoodFanTimerViewState>.isTimerEnabled: Boolean get() = value.isTimerSet

/** The chosen hours: the hour option at the hour wheel's index (0 when none). */
val StateFlow<HoodFanTimerViewState>.hours: Int get() = value.hours?.getOrNull(value.selectedHourIndex) ?: 0

/** The chosen minutes: the minute option at the minute wheel's index (0 when none). */
val StateFlow<HoodFanTimerViewState>.minutes: Int get() = value.minutes?.getOrNull(value.selectedMinuteIndex) ?: 0
