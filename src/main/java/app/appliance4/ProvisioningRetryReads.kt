package app.appliance4

import app.appliance.model2.ApplianceCategory
import app.appliance.model2.NetworkType
import app.appliance.model2.ScreenFlowState
import app.setup.ApplianceSetupScreen
import app.setup.SetupStep
import app.setup2.SetupNetworkState

/*
 * What ProvisioningRetryHandler reads of the provisioning state, under the names it reads them by:
 * how the setup flow ended, the screens it showed, and the network side of the setup.
 */

/** How an appliance setup stands: running, completed, failed with errors, or closed (aborted). */
enum class SetupFlowOutcome {
    RUNNING,
    COMPLETED,
    FAILED,
    CLOSED,
}

/** How the setup flow stands: closed when aborted, failed with errors, completed when finished. */
val ScreenFlowState.outcome: SetupFlowOutcome
    get() = when {
        isAborted -> SetupFlowOutcome.CLOSED
        errors.isNotEmpty() -> SetupFlowOutcome.FAILED
        isFinished -> SetupFlowOutcome.COMPLETED
        else -> SetupFlowOutcome.RUNNING
    }

/** The screens the setup flow showed before the current one. */
val ScreenFlowState.visitedScreens: List<ApplianceSetupScreen>
    get() = previousStates

/** The screens the setup flow showed before the current one, as the error report names them. */
val ScreenFlowState.history: List<ApplianceSetupScreen>
    get() = previousStates

/** The kind of setup flow, as the error report names it. */
val ScreenFlowState.source: ApplianceCategory
    get() = flowType

/** The setup step a screen stands for. */
fun ApplianceSetupScreen.screen(): SetupStep = stateIdentifier()

/** Whether the appliance's network interface has finished its part of the setup. */
val SetupNetworkState.deltaCompleted: Boolean
    get() = isCompleted

/** The kind of network the setup uses. */
val SetupNetworkState.networkInfo: NetworkType
    get() = networkType

/**
 * Whether the user accepted the general firmware update in this setup (the retry cache's
 * generalOTAAccepted). The provisioning state records no such choice, so it is false
 * (placeholder).
 */
val SetupNetworkState.manualSetup: Boolean
    get() = false
