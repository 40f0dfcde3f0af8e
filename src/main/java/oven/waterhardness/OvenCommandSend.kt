package oven.waterhardness

import app.appliance17.ControlCommand
import app.appliance11.ApplianceStateReader
import app.loader.OvenController
import app.support.FailureOutcome
import app.support.OneError
import app.support.ProbeResultSuccess
import app.support.Suspendable
import org.koin.core.context.GlobalContext
import settings.ApplianceSettingsRepository

/**
 * Sends [commands] to the oven [applianceId] through the appliance command service: success when
 * the service took them (the oven is then read again into the app store, as the appliance screens do
 * once a command they sent was taken), else a failure that carries the service's message.
 */
internal suspend fun OvenController.send(applianceId: String?, commands: Array<ControlCommand>): Suspendable {
    if (applianceId == null) return FailureOutcome(OneError("GENERAL", "send failed: no appliance id"))
    val response = GlobalContext.get().get<ApplianceSettingsRepository>().sendCommands(applianceId, *commands)
    if (response.success) GlobalContext.get().get<ApplianceStateReader>().reread(applianceId)
    return if (response.success) ProbeResultSuccess else FailureOutcome(OneError("GENERAL", response.errorResponse?.message))
}
