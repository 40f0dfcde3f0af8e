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
 * Writes [settings] to the appliance [applianceId] as control commands (through the app's appliance
 * command service): a [DataSuccess] when the service took them, else a [DataFailure] with its message.
 */
suspend fun FanSettingsRepository.updateSettings(applianceId: String, settings: Array<SettingValue>): DataResult {
    val commands = settings.map { ControlCommand(it.key, it.value) }.toTypedArray()
    return when (val result = RequestSender.send(null, applianceId, commands)) {
        is FailureOutcome -> DataFailure(DataError(result.error.message ?: result.error.type))
        else -> DataSuccess(result)
    }
}
