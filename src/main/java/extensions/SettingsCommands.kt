package extensions

import app.appliance17.ControlCommand
import app.support.CommandOutcome
import app.support.FailureOutcome
import app.support.OneError
import app.support.ProbeResultSuccess
import appliance.oven.CavityPosition
import settings.ApplianceSettingsRepository

/**
 * Sends [commands] to the appliance [applianceId] (their field names already scoped to [cavity])
 * and gives [ProbeResultSuccess] when the service took them, else a [FailureOutcome] with the
 * service's error message.
 */
suspend fun ApplianceSettingsRepository.sendCommands(
    applianceId: String,
    commands: Array<ControlCommand>,
    cavity: CavityPosition? = null,
): CommandOutcome {
    val response = sendCommands(applianceId, *commands)
    return if (response.success) {
        ProbeResultSuccess
    } else {
        FailureOutcome(OneError("sendCommands", response.errorResponse?.message))
    }
}
