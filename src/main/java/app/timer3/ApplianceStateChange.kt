package app.timer3

import co.DeviceModel

/**
 * The state of the appliance timer screen that [TimerViewModel] holds (also named
 * [ScreenFlowState] there): the appliance's duration model that the hour and minute pickers are
 * built from, the chosen [hours] and [minutes] with the minute picker's labels and the label of
 * the chosen duration, whether the timer runs on the appliance ([isTimerActive]) or is switched
 * off ([isTimerDisabled], sent as a duration of zero), and whether the screen asks to close.
 *
 * The appliance's current timer, which the screen also reads (`timer`), is left out: its type is
 * not shown by any caller.
 */
data class ApplianceStateChange(
    val deviceModel: DeviceModel? = null,
    val hours: Int = 0,
    val minutes: Int = 0,
    val minuteLabels: List<Any?> = emptyList(),
    val durationLabel: String = "",
    val isTimerActive: Boolean = false,
    val isTimerDisabled: Boolean = false,
    val closeRequested: Boolean = false,
    /** The text of the screen's action button (save, or stop while a timer runs); null until set. */
    val buttonLabel: app.api.TextKey? = null,
    /** Whether the action button takes taps. */
    val isButtonEnabled: Boolean = true,
)
