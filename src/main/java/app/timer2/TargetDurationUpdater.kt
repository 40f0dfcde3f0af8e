/*
 * Changes the target duration of an oven program for one cavity: it logs a TIMER_SAVE event and
 * then sends the new minutes as a TARGET_DURATION command.
 */
package app.timer2

import app.appliance17.ControlCommand
import app.cooking.ProgramRepository
import app.loader.OvenController
import app.timer2.OvenActionEvents as LazyFactory
import app.ui10.RequestSender
import appliance.cooking.ui.OvenActionEvent
import appliance.oven.CavityPosition
import appliance.oven.ProgramField

class TargetDurationUpdater(
    private val apiClient: OvenController,
    private val timerStore: ProgramRepository,
) {
    suspend fun updateTargetDuration(minutes: Int, cavityPosition: CavityPosition, applianceId: String) =
        run {
            // Record the timer save before the new duration is sent to the appliance
            LazyFactory.recordEvent(timerStore, applianceId, OvenActionEvent.TIMER_SAVE)
            // The value is sent as given, in minutes, and the method returns whatever
            // RequestSender.sendCommands returns.
            RequestSender.sendCommands(apiClient, applianceId, arrayOf(ControlCommand(ProgramField.TARGET_DURATION.formatForCavity(cavityPosition), minutes)), cavityPosition = cavityPosition)
        }
}
