/*
 * A reducer that maps connection events onto ApplianceState using states built by
 * WifiSetupStateProvider. Connect leaves the state unchanged. Disconnect marks the connection
 * FAILED unless setup is connecting to a network. Refresh turns the toggle off when no sensor
 * value exists.
 */
package app.wellbeing2

import app.connection.WifiSetupStateProvider
import app.reducer.ActionReducer
import app.setup.ConnectionStatus
import app.setup.SetupStep
import app.setup2.ApplianceState

class WellbeingStateMapper(val contents: WifiSetupStateProvider) : ActionReducer() {

    override fun onConnect(state: ApplianceState): ApplianceState {
        return state
    }

    override fun onDisconnect(state: ApplianceState): ApplianceState {
        // A disconnect during the CONNECTING_TO_NETWORK step is ignored and the state is returned
        // unchanged.
        if (state.appliance.setupStep.current() != SetupStep.CONNECTING_TO_NETWORK) {
            return transition(
                    contents.createConnectionState(ConnectionStatus.FAILED),
                    state,
                    "WellbeingIdentifierNone"
            )
        }
        return state
    }

    override fun onRefresh(state: ApplianceState): ApplianceState {
        // Only a null sensor value resets the toggle; any present value keeps the state as it is.
        if (state.wellbeingSensorValueState.sensorValue == null) {
            return toggleTransition(
                    contents.createToggleState(false), state, "WellbeingIdentifierNone"
            )
        }
        return state
    }
}
