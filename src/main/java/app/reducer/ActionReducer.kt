/*
 * Selects the next ApplianceState by dispatching each action to one of three abstract handlers,
 * returning the state unchanged for state-change and no-op actions.
 */
package app.reducer

import app.base.BaseCommandHandler
import app.setup2.ApplianceConnect
import app.setup2.ApplianceDisconnectEvent
import app.setup2.ApplianceEventBase2 as ApplianceEventBase
import app.setup2.ApplianceNoop
import app.setup2.ApplianceRefresh
import app.setup2.ApplianceState
import app.setup2.ApplianceStateChange

/**
 * Maps an appliance action to the next state.
 * Actions without a handler leave the state unchanged.
 */
abstract class ActionReducer :
    BaseCommandHandler() {

    /**
     * The when has no else, so it compiles only while it covers every action type; a new subtype
     * needs a new branch here.
     */
    fun reduce(
        state: ApplianceState,
        action: ApplianceEventBase,
    ): ApplianceState = when (action) {
        is ApplianceConnect -> onConnect(state)
        is ApplianceDisconnectEvent -> onDisconnect(state)
        is ApplianceRefresh -> onRefresh(state)
        is ApplianceStateChange -> state
        is ApplianceNoop -> state
    }

    abstract fun onConnect(state: ApplianceState): ApplianceState
    abstract fun onDisconnect(state: ApplianceState): ApplianceState
    abstract fun onRefresh(state: ApplianceState): ApplianceState
}
