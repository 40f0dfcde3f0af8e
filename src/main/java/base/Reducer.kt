package base

import app.setup.ApplianceSetupScreen
import app.setup2.SetupState
import app.wellbeing.reducer.Action2

/**
 * A reducer of the setup state that moves the setup's screen flow. [id] and [kind] are the
 * reducer's numbers (the network setup reducer is 15, 0).
 */
abstract class Reducer(val id: Int, val kind: Int) {

    abstract fun reduce(state: SetupState, action: Action2): SetupState

    /**
     * Shows [screen] for [applianceId], the current screen going onto the back stack; with
     * [resetReconnectCounter] the reconnect count starts again.
     */
    fun transitionTo(
        screen: ApplianceSetupScreen,
        state: SetupState,
        applianceId: String,
        resetReconnectCounter: Boolean = false,
    ): SetupState {
        val flow = state.screenFlow
        val moved = state.copy(
            screenFlow = flow.copy(
                applianceIdentifier = applianceId,
                state = screen,
                previousStates = flow.previousStates + flow.state,
                isMovingBack = false,
            )
        )
        return if (resetReconnectCounter) moved.copy(networkState = moved.networkState.copy(reconnectCount = 0)) else moved
    }

    /** Shows [screen] for [applianceId] in place of the current screen, with no back stack entry. */
    fun updateState(screen: ApplianceSetupScreen, state: SetupState, applianceId: String): SetupState =
        state.copy(screenFlow = state.screenFlow.copy(applianceIdentifier = applianceId, state = screen))

    /** Shows [screen] once the connection moved on: the flow no longer waits for the network. */
    fun transitionOnConnect(screen: ApplianceSetupScreen, state: SetupState, applianceId: String): SetupState {
        val moved = transitionTo(screen, state, applianceId)
        return moved.copy(screenFlow = moved.screenFlow.copy(isWaitingForNetwork = false))
    }
}
