/*
 * Reports an appliance's current connection state to the settings repository under the
 * connection-state option key, and emits the appliance model marked Disconnected when that update
 * fails.
 */
package app.appliance32

import app.appliance.model.ConnectionState
import app.appliance17.ControlCommand
import app.care.debugmenu.AppState
import app.core2.UpdateApplianceFromModel
import componentvalue.OptionKey
import caldatia.applyApplianceTransformWithDefaults
import kotlinx.coroutines.flow.FlowCollector

private suspend fun DeviceActionController.connectionStateCoroutine(
    action: Action,
    state: AppState,
    flows: FlowCollector<ApplianceAction>
) {
    // The cast requires a PingAppliance, and a ping that carries no appliance does nothing.
    val appliance = (action as PingAppliance).appliance ?: return
    val result =
        settingsRepository.update(appliance.id, ControlCommand(OptionKey.ConnectionState.key, appliance.connectionState().name.toString()))
    if (!result.success) {
        // Every transform lambda passed here sets connectionState to Disconnected; a successful
        // update emits nothing.
        flows.emit(
            UpdateApplianceFromModel(
                applyApplianceTransformWithDefaults(
                    appliance,
                    connectionState = { copy(connectionState = ConnectionState.Disconnected) },
                    powerState = { copy(connectionState = ConnectionState.Disconnected) },
                    softwareVersion = { copy(connectionState = ConnectionState.Disconnected) },
                    hardwareVersion = { copy(connectionState = ConnectionState.Disconnected) },
                    firmwareVersion = { copy(connectionState = ConnectionState.Disconnected) }
                )
            )
        )
    }
}
