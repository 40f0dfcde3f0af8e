package app.appliance32

import app.care.debugmenu.AppState
import cleaning.ApplianceWrapper
import app.wellbeing.network.ApplianceRequest
import kotlinx.coroutines.flow.FlowCollector

private suspend fun ApplianceActionController.applyPreferencesCoroutine(
    action: Action,
    state: AppState,
    flows: FlowCollector<ApplianceAction>
) {
    // Any action other than SetMopRoute throws ClassCastException at this cast.
    val action = action as SetMopRoute
    val appliance = getAppliance(state, action.applianceId)
    val wrapper = appliance as? ApplianceWrapper ?: return
    val settings = wrapper.settings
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
