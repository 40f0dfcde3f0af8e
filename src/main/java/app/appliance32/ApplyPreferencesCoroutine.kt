package app.appliance32

import app.care.debugmenu.AppState
import cleaning.ApplianceWrapper
import app.wellbeing.network.ApplianceRequest
import kotlinx.coroutines.flow.FlowCollector
// The robot's middleware, its actions and its robot's settings under the names this handler gives them.
import app.appliance32.WellbeingRvcMiddleware as ApplianceActionController
import app.wellbeing.reducer.Action2 as Action
import app.wellbeing.reducer.Action2 as ApplianceAction

private suspend fun ApplianceActionController.applyPreferencesCoroutine(
    action: Action,
    state: AppState,
    flows: FlowCollector<ApplianceAction>
) {
    // Any action other than SetMopRoute throws ClassCastException at this cast.
    val action = action as SetMopRoute
    val appliance = getAppliance(state, action.applianceId)
    val wrapper = appliance as? ApplianceWrapper ?: return
    val settings = wrapper.cleaningSettings
    // Settings stay null in the optimistic copy when the wrapper has none.
    sendRequest(
        wrapper,
        settings?.copy(mopRoute = action.mopRoute),
        settings,
        ApplianceRequest("setPreferences", mopRoute = action.mopRoute.apiValue),
        flows,
        null
    )
}

/** The robot's middleware hands [SetMopRoute] to this handler (WellbeingRvcMiddleware's branch). */
suspend fun ApplianceActionController.ApplyPreferencesCoroutine(action: Action, state: AppState, flows: FlowCollector<ApplianceAction>) =
    applyPreferencesCoroutine(action, state, flows)
