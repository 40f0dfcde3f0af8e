/*
 * Reduces the AC state for four actions that track whether dry or heat mode has been used. The Set
 * actions mark the flag true, the Update actions copy in the action's value, and any other action
 * returns the state unchanged.
 */
package app.appliance32

import app.wellbeing.reducer.Action2

internal object StateReducer {
    fun reduce(state: WellbeingAcState, action: Action2): WellbeingAcState =
        when (action) {
            is SetHasUsedDryMode ->
                state.copy(
                    hasUsedDryMode = true
                )

            is SetHasUsedHeatMode ->
                state.copy(
                    hasUsedHeatMode = true
                )

            is UpdateHasUsedDryMode ->
                state.copy(
                    hasUsedDryMode = action.value
                )

            is UpdateHasUsedHeatMode ->
                state.copy(
                    hasUsedHeatMode = action.value
                )

            else -> state
        }
}
