/*
 * Sends a ConnectRequest action's commands to its appliance through the command sender, only once
 * core appliance state exists.
 */
package app.progress2

import app.errorreport.ErrorReportingModule
import app.websocket.ConnectRequest
import app.care.debugmenu.AppState
import app.wellbeing.reducer.Action2

suspend fun sendPushEffectCoroutine(
    appState: AppState,
    errorReportingModule: ErrorReportingModule,
    action: Action2
) {
    appState.phCoreState?.let {
        val commandSender = errorReportingModule.getCommandSender
        // Throws unless the action is a ConnectRequest.
        val connectRequest = action as ConnectRequest
        commandSender.sendCommandsAsync(
            applianceId = connectRequest.applianceId,
            commands = connectRequest.commands
        )
    }
}
