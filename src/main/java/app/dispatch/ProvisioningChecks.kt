package app.dispatch

import app.setup2.ApplianceState

/** The provisioning checks the dispatcher's startup cases make, in the `RobotScreens.isEnabled(state)` form they call. */
object ProvisioningChecks {
    /** Whether a setup is under way: it talks to an appliance and has neither finished nor been aborted. */
    fun isEnabled(state: ApplianceState): Boolean =
        state.session.applianceId.isNotEmpty() && !state.screenFlow.isFinished && !state.screenFlow.isAborted
}
