package base

import app.setup.ApplianceSetupScreen
import app.setup2.ApplianceState

/** A reducer that moves the setup's screens; [id] and [kind] are the reducer's numbers (the setup's view model is 15, 0). */
open class ScreenReducer(val id: Int, val kind: Int) {

    /** Shows [screen] for [applianceId]; with [addToBackStack] the current screen goes onto the back stack. */
    fun navigateTo(screen: ApplianceSetupScreen, state: ApplianceState, applianceId: String, addToBackStack: Boolean): ApplianceState {
        val flow = state.screenFlow
        return state.copy(
            screenFlow = flow.copy(
                applianceIdentifier = applianceId,
                state = screen,
                previousStates = if (addToBackStack) flow.previousStates + flow.state else flow.previousStates,
                isMovingBack = false,
            )
        )
    }

    /** Shows [screen] for [applianceId] in place of the current one. */
    fun replaceScreen(screen: ApplianceSetupScreen, state: ApplianceState, applianceId: String): ApplianceState =
        state.copy(screenFlow = state.screenFlow.copy(applianceIdentifier = applianceId, state = screen))
}
