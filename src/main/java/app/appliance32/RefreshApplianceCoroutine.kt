/*
 * Switches an air purifier's power optimistically. It emits the requested power state at once and
 * sends the command. On failure it emits the earlier appliance snapshot to roll the change back,
 * and on success it asks for a purifier review. A refreshing flag on the controller drops requests
 * that arrive while one is running, and the callback stays true while the command runs.
 */
package app.appliance32

import app.care.debugmenu.AppState
import app.core2.UpdateApplianceFromModel
import caldatia.applyApplianceTransformWithDefaults
import app.analytics5.AnalyticsEvents
import kotlinx.coroutines.flow.FlowCollector

private suspend fun DeviceActionController.refreshApplianceCoroutine(
    action: Action,
    state: AppState,
    flows: FlowCollector<ApplianceAction>
) {
    val appliances = state.coreState.appliancesHolder.appliances
    val action = action as PowerStateAction
    val appliance =
        appliances?.find { it.id == action.applianceId } as? WellbeingAirPurifier
                ?: return
    if (action.powerState == PowerState.Unknown) return
    // The flag is set before the first emit and cleared only at the end, so a second toggle during
    // the round trip is ignored.
    if (refreshing) return
    refreshing = true
    flows.emit(
        UpdateApplianceFromModel(
            applyApplianceTransformWithDefaults(
                appliance,
                powerState = { copy(powerState = action.powerState) },
            )
        )
    )
    if (action.powerState == PowerState.Off || appliance.targetPower == PowerState.Off) {
        StartStopTracker(appliance).trackStartStop(appliance.targetPower == PowerState.Off)
    }
    action.callback.invoke(true)
    val trackingId = Uuid.randomUuid()
    analytics.trackStart(
        AnalyticsEvents.AIR_ROUNDTRIP_TOGGLE,
        trackingId
    )
    val response = commandSender
        .sendCommand(
            action.applianceId, action.powerState
        )
    analytics.trackEnd(
        AnalyticsEvents.AIR_ROUNDTRIP_TOGGLE,
        trackingId,
        response.success
    )


    action.callback.invoke(false)
    if (response.success) {
        flows.emit(AskForPurifierReviewIfPossible(appliance))
    } else {
        flows.emit(
            UpdateApplianceFromModel(
                appliance
            )
        )
    }
    refreshing = false
}
