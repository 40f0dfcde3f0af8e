/*
 * Turns a SetAutoDetergentUsage action into a setPreferences request for the matching robot,
 * passing along its current cleaning settings and a copy carrying the new auto flag.
 */
package app.appliance32

import app.care.debugmenu.AppState
import app.wellbeing.network.ApplianceRequest
import app.wellbeing.reducer.Action2
import cleaning.ApplianceWrapper
import kotlinx.coroutines.flow.FlowCollector

// Sends the auto detergent preference and the settings expected after it.
private suspend fun WellbeingRvcMiddleware.setPreferenceCoroutine(
    state: AppState,
    action: Action2,
    collector: FlowCollector<Action2>,
) {
    val currentAction = action as SetAutoDetergentUsage
    val applianceId = currentAction.applianceId
    val wellbeingRvc = findWellbeingRvc(state, applianceId)
    // Any lookup result that is not an ApplianceWrapper, null included, ends the step with nothing
    // sent.
    if (wellbeingRvc !is ApplianceWrapper) return

    val isAutoDetergentUsage = currentAction.isAuto
    val currentOilWeight = wellbeingRvc.cleaningSettings
    // Stays null when the robot has no cleaning settings yet.
    val expectedOilWeight = currentOilWeight?.copyCleaningSettings(
        isAutoDetergentUsage = isAutoDetergentUsage,
    )
    val apiRequest = ApplianceRequest(
        wellbeingCommand = "setPreferences",
        isAutoDetergentUsage = isAutoDetergentUsage,
    )
    sendRequest(
        wellbeingRvc,
        expectedOilWeight,
        currentOilWeight,
        apiRequest,
        collector,
        null
    )
}
