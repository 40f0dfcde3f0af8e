/*
 * Turns a RoomModeCommand into a setPreferences request that puts the matching robot in room mode,
 * sending its cleaning settings from before and after the change.
 */
package app.appliance32

import app.care.debugmenu.AppState
import app.wellbeing.network.ApplianceRequest
import app.wellbeing.reducer.Action2
import cleaning.ApplianceWrapper
import cleaning.ModeType
import kotlinx.coroutines.flow.FlowCollector

// Sends the room mode preference and the settings expected after it.
private suspend fun WellbeingRvcMiddleware.setRoomModeCoroutine(
    state: AppState,
    action: Action2,
    collector: FlowCollector<Action2>
) {
    // The cast throws ClassCastException for any other action type.
    val applianceId = (action as RoomModeCommand).applianceId
    val wellbeingRvc = findWellbeingRvc(state, applianceId)
    if (wellbeingRvc !is ApplianceWrapper) return

    val roomMode = ModeType.Room.toTypeOfAppliance()
    // Null when the robot has no cleaning settings; otherwise a copy given the room mode.
    val cleaningSettings = (wellbeingRvc.cleaningSettings)?.copyCleaningSettings(
        modeType = roomMode,
    )
    val payload = ApplianceRequest(
        wellbeingCommand = "setPreferences",
        modeType = roomMode,
    )
    sendRequest(
        appliance = wellbeingRvc,
        expectedState = cleaningSettings,
        oldState = wellbeingRvc.cleaningSettings,
        payload = payload,
        collector = collector,
        response = null,
    )
}
