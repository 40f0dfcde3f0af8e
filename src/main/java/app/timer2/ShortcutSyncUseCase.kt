package app.timer2

import app.appliance17.ControlCommand
import app.checkout.models.CalneTecLoader
import app.checkout.models.CommandError
import app.cooking.ProgramRepository
import app.loader.OvenController
import app.support.FailureOutcome
import app.support.OneError
import app.support.Suspendable
import app.support.ValueSupplier
import app.ui10.RequestSender
import appliance.cooking.ui.OvenActionEvent
import appliance.oven.CavityPosition
import appliance.oven.OvenStatus
import appliance.oven.ProgramField

/**
 * Sets the timer of one cavity of an oven: the timer save is recorded (when a program repository
 * is given) and the new target duration, in seconds, is sent to the appliance as loaded, as
 * [StopResetCommand] sends its command. Zero clears the timer.
 */
class ShortcutSyncUseCase(
    private val apiClient: OvenController,
    private val commandRepository: CalneTecLoader,
    private val timerStore: ProgramRepository?,
) {
    constructor(apiClient: OvenController, commandRepository: CalneTecLoader) : this(apiClient, commandRepository, null)

    suspend fun setTimer(seconds: Int, cavityPosition: CavityPosition, applianceId: String): Suspendable {
        @Suppress("UNCHECKED_CAST")
        val appliance = (commandRepository.loadAppliance(applianceId) as ValueSupplier<OvenStatus?>).get()
            ?: return FailureOutcome(error = OneError(CommandError.START_STOP_FAILURE.name))
        timerStore?.let { OvenActionEvents.recordEvent(it, applianceId, OvenActionEvent.TIMER_SAVE) }
        return RequestSender.sendCommands(
            apiClient,
            appliance.id,
            arrayOf(ControlCommand(ProgramField.TARGET_DURATION.formatForCavity(cavityPosition), seconds)),
            cavityPosition = cavityPosition,
            market = appliance.market,
        )
    }
}
