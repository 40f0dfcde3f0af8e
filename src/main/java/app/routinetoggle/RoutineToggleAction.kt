/*
 * Click handler that inverts a routine's stored on/off flag and reports the new value, with the
 * schedule, to the screen model.
 */
package app.routinetoggle

import androidx.compose.runtime.MutableState
import androidx.navigation.NavController
import app.routines.RoutineScreenModel
import app.schedule.ScheduleModel

/** The routine's on/off row: flips [enabledState] and tells [screenModel]. */
class RoutineToggleAction(
    private val screenModel: RoutineScreenModel,
    private val navigator: NavController,
    private val enabledState: MutableState<Any?>,
    private val schedule: ScheduleModel,
    private val promptState: MutableState<Any?>,
) : () -> Unit {
    override fun invoke() {
        // A null or non-Boolean value counts as off, so that tap stores true.
        val enabled = !(enabledState.value as? Boolean ?: false)
        enabledState.value = enabled
        screenModel.onEnabledChanged(enabled, schedule)
    }
}
