package app.repository

import app.appliance17.ControlCommand
import app.checkout.models.CommandError
import app.loader.OvenController
import app.support.FailureOutcome
import app.support.OneError
import app.support.Suspendable
import app.ui10.RequestSender
import appliance.oven.CavityPosition
import appliance.oven.ProgramField

/** Sends the commands that change one cavity of an oven. */
class CavityRepository(private val apiClient: OvenController) {

    /**
     * Turns the light of the cavity at [position] of the oven [applianceId] on or off
     * ([enabled]); the result of the send, or a failure when there is no appliance id.
     */
    suspend fun sendCavityLightRequest(applianceId: String?, position: CavityPosition, enabled: Boolean): Suspendable {
        if (applianceId == null) return FailureOutcome(error = OneError(CommandError.GENERAL.name))
        return RequestSender.sendCommands(
            apiClient,
            applianceId,
            arrayOf(ControlCommand(ProgramField.CAVITY_LIGHT.formatForCavity(position), enabled)),
            cavityPosition = position,
        )
    }
}
