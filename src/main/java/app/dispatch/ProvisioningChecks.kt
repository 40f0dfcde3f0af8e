package app.dispatch

import app.setup2.ApplianceState
import app.setup2.SetupFlowReducer

/**
 * The provisioning checks the dispatcher's startup cases and the provisioning activity make, in the
 * `RobotScreens.isEnabled(state)` / `RobotScreens.hasActiveStatus(state)` form they call.
 */
object ProvisioningChecks {
    /**
     * Whether a setup is under way (the first commit's `state.flow.currentStep.isEnabled()`): a step
     * other than the idle one shows, and the flow has neither finished nor been aborted.
     */
    fun isEnabled(state: ApplianceState): Boolean = SetupFlowReducer.isRunning(state)

    /** Whether the setup flow is active (the first commit's `currentStep.status() != S0_NONE`): as [isEnabled]. */
    fun hasActiveStatus(state: ApplianceState): Boolean = SetupFlowReducer.isRunning(state)
}
