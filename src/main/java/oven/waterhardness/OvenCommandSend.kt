package oven.waterhardness

import app.appliance17.ControlCommand
import app.loader.OvenController
import app.support.FailureOutcome
import app.support.OneError
import app.support.ProbeResultSuccess
import app.support.Suspendable
import org.koin.core.context.GlobalContext
import settings.ApplianceSettingsRepository

/**
 * Sends [commands] to the oven [applianceId] through the appliance command service: success when
 * the service took them, else a failure that carries the service's message.
 */
internal suspend fun OvenController.send(applianceId: String?, commands: Array<ControlCommand>): Suspendable {
    if (applianceId == null) return FailureOutcome(OneError("GENERAL", "send failed: no appliance id"))
    val response = GlobalContext.get().get<ApplianceSettingsRepository>().sendCommands(applianceId, *commands)
    return if (response.success) ProbeResultSuccess else FailureOutcome(OneError("GENERAL", response.errorResponse?.message))
}
