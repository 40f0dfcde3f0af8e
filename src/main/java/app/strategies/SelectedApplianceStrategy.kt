package app.strategies

import app.networksetup.NetworkSetupStrategy
import app.setup2.ConnectStep
import app.setup2.SetupState

/** The strategy for a selected, supported appliance: the step is recorded and times out after [timeoutSeconds]. */
class SelectedApplianceStrategy(val timeoutSeconds: Int) : NetworkSetupStrategy {
    override fun apply(state: SetupState, step: ConnectStep): SetupState =
        state.copy(networkState = state.networkState.copy(connectionStep = step.step, timeoutSeconds = timeoutSeconds))
}
