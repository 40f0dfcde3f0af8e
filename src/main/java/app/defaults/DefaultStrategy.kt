package app.defaults

import app.networksetup.NetworkSetupStrategy
import app.setup2.ConnectStep
import app.setup2.SetupState

/** The strategy when no supported appliance is selected: the step is recorded as the connection's. */
class DefaultStrategy : NetworkSetupStrategy {
    override fun apply(state: SetupState, step: ConnectStep): SetupState =
        state.copy(networkState = state.networkState.copy(connectionStep = step.step))
}
