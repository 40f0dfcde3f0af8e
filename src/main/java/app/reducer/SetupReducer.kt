package app.reducer

import app.setup.ApplianceSetupScreen
import app.setup.SetupStep
import app.setup2.ApplianceState

/**
 * The base of the setup reducers ([kind] and [flags] as the subclasses give them): how a reducer
 * moves the setup's steps. The step that shows is the screen flow's state; the steps before it are
 * its history ([app.appliance.model2.ScreenFlowState.previousStates]).
 */
open class SetupReducer(val kind: Int, val flags: Byte) {

    /** [screen] shows for the appliance [applianceIdentifier]; the step that showed goes on the history when [addToHistory]. */
    fun navigateTo(screen: ApplianceSetupScreen, state: ApplianceState, applianceIdentifier: String, addToHistory: Boolean): ApplianceState {
        val flow = state.screenFlow
        return state.copy(
            screenFlow = flow.copy(
                state = screen,
                previousStates = if (addToHistory) flow.previousStates + flow.state else flow.previousStates,
                applianceIdentifier = applianceIdentifier,
                isMovingBack = false,
            ),
        )
    }

    /**
     * [screen] shows in place of the current step, which does not go on the history; where [screen]
     * is a step of the history (going back to it), the history keeps only the steps before it.
     */
    fun replaceWith(screen: ApplianceSetupScreen, state: ApplianceState, applianceIdentifier: String): ApplianceState {
        val flow = state.screenFlow
        val at = flow.previousStates.lastIndexOf(screen)
        return state.copy(
            screenFlow = flow.copy(
                state = screen,
                previousStates = if (at >= 0) flow.previousStates.take(at) else flow.previousStates,
                applianceIdentifier = applianceIdentifier,
                isMovingBack = at >= 0,
            ),
        )
    }

    /** The setup starts over at [screen] with the history [history], for the appliance [applianceIdentifier]. */
    fun resetTo(state: ApplianceState, screen: ApplianceSetupScreen, history: List<ApplianceSetupScreen>, movingBack: Boolean, applianceIdentifier: String): ApplianceState =
        state.copy(
            screenFlow = state.screenFlow.copy(
                state = screen,
                previousStates = history,
                applianceIdentifier = applianceIdentifier,
                isMovingBack = movingBack,
            ),
        )

    /** Whether the step lets the user go back from it (a step that disables back, such as a running connection, does not). */
    fun ApplianceSetupScreen.blocksBack(): Boolean = (this as? app.setup.ApplianceState)?.isBackDisabled == true

    /** The step this screen shows. */
    fun ApplianceSetupScreen.screenId(): SetupStep = stateIdentifier()
}
