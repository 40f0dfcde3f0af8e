/*
 * Stops and resets one oven cavity. It loads the appliance status from CalneTecLoader and, if
 * there is one, sends a single STOPRESET execute command for that cavity through RequestSender,
 * along with the appliance's market.
 */
package app.timer2

import app.appliance17.ControlCommand
import app.checkout.models.CalneTecLoader
import app.checkout.models.CommandError
import app.loader.OvenController
import app.support.FailureOutcome
import app.support.OneError
import app.support.Suspendable
import app.support.ValueSupplier
import app.ui10.RequestSender
import appliance.oven.CavityPosition
import appliance.oven.OvenStatus
import appliance.oven.ProgramField

class StopResetCommand(
    private val apiClient: OvenController,
    private val commandRepository: CalneTecLoader
) {
    suspend fun stopAndReset(applianceId: String, cavityPosition: CavityPosition): Suspendable {
        // The loader's return is cast to ValueSupplier<OvenStatus?> and read once with get(); a
        // null status skips the send.
        val appliance = (commandRepository.loadAppliance(applianceId) as ValueSupplier<OvenStatus?>).get()
        val result = appliance?.let {
            val targetId = it.id
            // The command goes to the id from the loaded status, not to the applianceId argument.
            RequestSender.sendCommands(apiClient, targetId, arrayOf(ControlCommand(ProgramField.EXECUTE_COMMAND.formatForCavity(cavityPosition), "STOPRESET")), cavityPosition = cavityPosition, market = it.market).let { suspendable ->
                suspendable
            }
        }
        // A missing appliance or a missing command result both count as a failure
        return (result) ?: FailureOutcome(
            error = OneError(CommandError.START_STOP_FAILURE.name)
        )
    }
}
