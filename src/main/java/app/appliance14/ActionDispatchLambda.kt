/*
 * Used as the tap callback of the purifier tiles, where ToggleComposable builds kinds 2 and 3.
 * Every branch creates a new ResultCallback with 18 as its progress and passes null as the third
 * argument.
 */
package app.appliance14

import app.actions2.ActionViewModel
import app.appliance32.UpdateIonizerCommand
import app.appliance32.UpdateSafetyLock
import app.appliance32.UpdateUiLightCommand
import app.appliance32.UpdateWorkMode
import resultcallbacks.ResultCallback as ProgramStateMapper
import wellbeing.WellbeingPurifier

/**
 * Shared body of the purifier setting callbacks: each wraps the new value in a command for
 * the purifier's applianceId and hands it to the controller. [kind] selects the command.
 */
class ActionDispatchLambda(
    private val controller: ActionViewModel,
    private val appliance: WellbeingPurifier,
    private val kind: Int,
) : Function1<Any?, Unit> {

    override fun invoke(input: Any?) {
        // Kind 0 casts its input to FanMode, and every other kind casts it to Boolean, so an input
        // of the wrong type throws ClassCastException.
        when (kind) {
            0 -> {
                val fanMode = input as wellbeing.FanMode
                val subject = appliance.applianceId
                val action = UpdateWorkMode(subject, fanMode, null, progress = ProgramStateMapper(18))
                controller.dispatch(action)
            }
            1 -> {
                val flag = input as Boolean
                val subject = appliance.applianceId
                val action = UpdateUiLightCommand(subject, flag, null, progress = ProgramStateMapper(18))
                controller.dispatch(action)
            }
            2 -> {
                val flag = input as Boolean
                val subject = appliance.applianceId
                val action = UpdateIonizerCommand(subject, flag, null, progress = ProgramStateMapper(18))
                controller.dispatch(action)
            }
            else -> {
                val flag = input as Boolean
                val subject = appliance.applianceId
                val action = UpdateSafetyLock(subject, flag, null, progress = ProgramStateMapper(18))
                controller.dispatch(action)
            }
        }
    }
}
