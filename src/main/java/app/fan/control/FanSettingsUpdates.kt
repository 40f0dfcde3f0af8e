package app.fan.control

import app.appliance17.ControlCommand
import app.fan.data.FanSettingsRepository
import app.result.DataError
import app.result.DataFailure
import app.result.DataResult
import app.result.DataSuccess
import app.settings.SettingValue
import app.support.FailureOutcome
import app.ui10.RequestSender

/** The fan screen's state now. */
fun FanViewModel.currentState(): DeviceState = getState()

/**
 * Writes [settings] to the appliance [applianceId] (a hob's under its hood's group) as control commands (through the app's appliance
 * command service): a [DataSuccess] when the service took them, else a [DataFailure] with its message.
 */
suspend fun FanSettingsRepository.updateSettings(applianceId: String, settings: Array<SettingValue>): DataResult {
    // A hob's fan is its hood's: the hob reports the hood's settings in its group "hobHood".
    val store = org.koin.core.context.GlobalContext.get().get<app.viewmodel2.FlowViewModel>().state.value as? app.care.debugmenu.AppState
    val group = if (store?.coreState?.applianceListState?.findAppliance(applianceId) is app.appliance.hob.ApplianceData) "hobHood/" else ""
    val commands = settings.map { ControlCommand(group + it.key, it.value) }.toTypedArray()
    return when (val result = RequestSender.send(null, applianceId, commands)) {
        is FailureOutcome -> DataFailure(DataError(result.error.message ?: result.error.type))
        else -> DataSuccess(result)
    }
}
