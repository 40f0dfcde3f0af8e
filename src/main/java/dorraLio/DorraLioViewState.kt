/*
 * An immutable snapshot of the timer screen. The view model and the coroutines replace it through
 * copy() on the view model's MutableState. The hours and minutes pickers are null only in the
 * placeholder state.
 */
package dorraLio

import wheelpicker.WheelPickerData

data class DorraLioViewState(
    val ovenName: String,
    @JvmField val progress: Boolean,
    val isTimerSet: Boolean,
    @JvmField val isTimerRunning: Boolean,
    @JvmField val setOrStopButtonText: String,
    val selectedHourIndex: Int,
    val hours: WheelPickerData?,
    val minutes: WheelPickerData?,
    val isCustomStartActive: Boolean,
    val showTimerChangeConfirmationDialog: Boolean,
    val isFoodProbeOn: Boolean,
    val customStartMode: MenuOptionKindD,
    val timeToEnd: Int,
    val timerProgress: Float,
    @JvmField val isTimerDone: Boolean,
    @JvmField val isButtonEnabled: Boolean,
    @JvmField val isStopButtonVisible: Boolean,
)
