package app.fan

import co.DeviceModel
import state.ViewState

/**
 * Immutable UI state for the hood fan timer screen; defaults describe an unset timer, though
 * isTimerRunning starts true. The list fields are nullable, so readers must handle null as well as
 * empty.
 */
data class HoodFanTimerViewState(
    val progress: Boolean = false,
    val isTimerSet: Boolean = false,
    val isTimerRunning: Boolean = true,
    val setOrStopButtonText: String = "-",
    val selectedHourIndex: Int = 0,
    val selectedMinuteIndex: Int = 0,
    val hours: List<Int>? = emptyList(),
    val minutes: List<Int>? = emptyList(),
    val hoursAccessibilityLabel: List<String>? = emptyList(),
    val minutesAccessibilityLabel: List<String>? = emptyList(),
    val minuteMax: Int = 0,
    val minuteMin: Int = 0,
    val minuteStep: Int = 0,
    val targetDuration: Int = 0,
    val timeToEnd: Int = 0,
    val timerText: String = "",
    val timerProgress: Float = 0F,
    val timerRange: DeviceModel? = null,
    val selectedHourValue: String? = null,
    val selectedMinuteValue: String? = null,
    val savingFanTimerDone: Boolean = false,
    /** Whether the hood's soft adapt mode is on. */
    val softAdapt: Boolean = false,
    /** Whether the screen shows the timer picker (the timer mode) rather than the current timer. */
    val timerMode: Boolean = false,
    /** Whether the timer has been changed by the user and waits to be sent (set by the set/stop button). */
    val isTimerFlagged: Boolean = false,
    /** The hood's program whose fan level is the hood's current one (app.fan.SelectedProgramUpdater); null when none matches. */
    val selectedProgram: hood.entity.HoodProgram? = null,
) : ViewState
