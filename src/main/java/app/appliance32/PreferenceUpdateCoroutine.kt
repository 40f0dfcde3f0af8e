package app.appliance32

import app.care.debugmenu.AppState
import app.wellbeing.network.ApplianceRequest
import cleaning.ApplianceWrapper
import cleaning.CleaningType
import kotlinx.coroutines.flow.FlowCollector
// The robot's middleware, its actions and its robot's settings under the names this handler gives them.
import app.appliance32.WellbeingRvcMiddleware as ApplianceActionController
import app.wellbeing.reducer.Action2 as Action
import app.wellbeing.reducer.Action2 as ApplianceAction

/**
 * The cast on the first line fails with ClassCastException for any action other than
 * SetCleaningType, so callers must route only that type here.
 */
private suspend fun ApplianceActionController.preferenceUpdateCoroutine(
    action: Action,
    state: AppState,
    flows: FlowCollector<ApplianceAction>
) {
    val action = action as SetCleaningType
    val appliance = getAppliance(state, action.applianceId)
    val wrapper = appliance as? ApplianceWrapper ?: return
    val settings = wrapper.cleaningSettings
    // Switching to smart cleaning first turns AI recognition on when it is not on yet
    if (action.cleaningType == CleaningType.Smart && settings?.aiRecognition != true) {
        sendRequest(
            wrapper,
            settings?.copy(aiRecognition = true),
            settings,
            ApplianceRequest("setPrivacy", privacy = true),
            flows,
            "ai-recognition"
        )
    }
    // The preference request is always sent, after the AI recognition request when that one was
    // needed, so smart cleaning never goes out with recognition still off.
    sendRequest(
        wrapper,
        settings?.copy(cleaningType = action.cleaningType),
        settings,
        ApplianceRequest("setPreferences", action.cleaningType.apiValue),
        flows,
        null
    )
}

/** The robot's middleware hands [SetCleaningType] to this handler (WellbeingRvcMiddleware's branch). */
suspend fun ApplianceActionController.PreferenceUpdateCoroutine(action: Action, state: AppState, flows: FlowCollector<ApplianceAction>) =
    preferenceUpdateCoroutine(action, state, flows)
