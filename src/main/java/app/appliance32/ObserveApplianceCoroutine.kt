/*
 * Forwards a connect request's commands to the command sender. It does so only when the current
 * appliance is an OcpAppliance with the request's id, and ignores any other action or appliance.
 */
package app.appliance32

import app.appliance.command.CommandSender
import app.appliance15.OcpAppliance
import app.care.debugmenu.AppState
import app.notify.FlowFactory
import app.websocket.ConnectRequest
import app.wellbeing.reducer.Action2

suspend fun observeAppliance(action: Action2, appState: AppState, store: FlowFactory) {
    if (action !is ConnectRequest) {
        return
    }
    val appliance = appState.coreState.appliances.currentAppliance
    if (appliance !is OcpAppliance) {
        return
    }
    if (appliance.applianceId != action.applianceId) {
        return
    }
    // This cast throws if the delegate value is not a CommandSender.
    val delegate = store.delegate.value as CommandSender
    delegate.sendCommandsAsync(action.applianceId, action.commands)
}
