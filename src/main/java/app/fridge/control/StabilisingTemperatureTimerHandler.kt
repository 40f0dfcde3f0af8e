/*
 * Forwards a ConnectRequest's payload to the current fridge and reacts to the changes it carries.
 * The payload is sent asynchronously through the device gateway, then parsed into notifications
 * that are dispatched to sendCommands. The notifications are scanned in order, and only the first
 * matching key decides the single event emitted at the end. A chill drinks timer key yields
 * ClearAction. A boost mode key cancels or starts that cavity's stabilising timer and yields
 * UpdateStabilisingTemperatureState.
 */
package app.fridge.control

import app.actions.FridgeAction
import app.care.debugmenu.AppState
import app.coldstorage.FridgeAppliance
import co.MinuteOption
import app.extensions.startTimer
import app.timing.toTimerDuration
import app.websocket.ConnectRequest
import componentvalue.OptionKey
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableSharedFlow
import oneapp.providers.MetricParser
import app.fridge.control.ClearAction.INSTANCE as ClearAction

suspend fun FlowCollector<BridgeResult>.stabilisingTemperatureTimerHandler(
    state: AppState,
    action: FridgeAction,
    sync: ApplianceSettingsSync,
    sendCommands: MutableSharedFlow<BridgeResult>
) {
    val fridge = state.floorplanState as? FridgeAppliance ?: return
    // The action must be a ConnectRequest; any other action makes this cast throw.
    val connectRequest = action as ConnectRequest
    // Requests for a different appliance are ignored, so nothing is sent or emitted for them.
    if (fridge.applianceId != connectRequest.applianceId) return
    sync.deviceGateway.sendCommandsAsync(connectRequest.applianceId, connectRequest.commandPayload)

    val notifications =
        MetricParser.parseItems(connectRequest.commandPayload)
    sync.dispatchChangeNotifications(sendCommands, notifications)

    // Stays null when no notification matches, so nothing is emitted.
    var boostTimerEvent: ApplianceAction? = null
    for (data in notifications) {
        val notificationKey = data.label()
        if (notificationKey == OptionKey.ChillDrinksTimer.key) {
            boostTimerEvent = ClearAction
            break
        }
        if (notificationKey == OptionKey.ChillCavityBoostMode.key ||
            notificationKey == OptionKey.FreezerCavityBoostMode.key
        ) {
            // Same string as notificationKey, so each boost mode key gets its own timer.
            val cavity = data.label()
            // If the state is no longer a fridge, the loop ends with no event.
            val updatedFridge = state.floorplanState as? FridgeAppliance ?: break
            val interruptAlert = updatedFridge.isStabilisingSuppressed()
            val timerStart = !interruptAlert
            val timerManager = sync.timerManager
            // For appliance id F1 this is "F1_" + the boost key +
            // "_stabilisingTemperatureTimerId", so each appliance and cavity pairing has its own
            // timer.
            val timerId = "${updatedFridge.applianceId}_${cavity}_stabilisingTemperatureTimerId"
            if (interruptAlert) {
                timerManager.cancel(timerId)
            } else {
                // 10 minute stabilising timer that resets the stabilising state when it fires
                timerManager.startTimer(
                    timerId,
                    MinuteOption(10).toTimerDuration(),
                    repeatCount = 0,
                    onFinished = UpdateStabilisingTemperatureState(false)
                )
            }
            // Carries true when the timer was started and false when stabilising is suppressed and
            // the timer was cancelled.
            boostTimerEvent = UpdateStabilisingTemperatureState(timerStart)
            break
        }
    }

    if (boostTimerEvent != null) {
        emit(boostTimerEvent)
    }
}
