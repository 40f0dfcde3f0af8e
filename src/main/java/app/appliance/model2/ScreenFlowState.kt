package app.appliance.model2

import app.errors2.DhcpFailedOrUnauthorizedError
import app.errors2.ErrorInfo
import app.errors2.UnauthorizedError
import app.errors2.WpaPasswordLengthError
import app.provisioning.net.Logger2
import app.provisioning.net.NetworkErrors
import app.setup.ApplianceSetupScreen

data class ScreenFlowState(
        val flowType: ApplianceCategory,
        val applianceType: SetupPhase,
        val applianceIdentifier: String,
        val state: ApplianceSetupScreen,
        val previousStates: List<ApplianceSetupScreen>,
        val isLocalOTA: Boolean,
        val isWaitingForNetwork: Boolean,
        val isConnectivityStateUpdating: Boolean,
        val isWaitingForBLEConnectivity: Boolean,
        val isWaitingForWifiConnectivity: Boolean,
        val delayTime: Long,
        val isMovingBack: Boolean,
        val amberScreenContents: List<ScreenContent>?,
        val amberScreenIdentifier: String?,
        val yellowScreenContents: List<ScreenContent>?,
        val isLoadingYellow: Boolean,
        val permissionsWereAccepted: Boolean,
        val onboardingConnectionErrors: List<ErrorInfo>,
        val isRefreshNetworkList: Boolean,
        val isGuestFlow: Boolean,
        val signInRequired: Boolean,
        val signInStarted: Boolean,
        val signinInProgress: Boolean,
        val signInFinished: Boolean,
        val startedFromHomeScreen: Boolean,
        val isRequestInFlight: Boolean = false,
        val isAborted: Boolean = false,
        val isCancellable: Boolean = false,
        val isFinished: Boolean = false,
        val isLoading: Boolean = false,
        val isPaused: Boolean = false,
        val isRetrying: Boolean = false,
        val isSkipped: Boolean = false,
        val isTimedOut: Boolean = false,
        val currentStateInitiated: Boolean = false,
        val stateTimestamp: Long = 0L,
        val pendingCapabilities: List<ScreenContent>? = null,
        val availableSettings: List<*>? = null,
        /** Whether the appliance reported that its language could not be set. */
        val hasLanguageError: Boolean = false,
        /** Whether the app's information shows. */
        val showAppInfo: Boolean = false,
        /** Whether this run is the first setup of a provisioning call (it then takes the variant's style). */
        val isProvisionCall: Boolean = false,
) {
    /** The current setup screen, under the names the flows read it by. */
    val screen: ApplianceSetupScreen get() = state
    val step: ApplianceSetupScreen get() = state
    val currentStep: ApplianceSetupScreen get() = state
    val currentScreen: ApplianceSetupScreen get() = state

    /** The appliance being set up. */
    val identifier: String get() = applianceIdentifier
    val applianceId: String get() = applianceIdentifier

    /** The kind of setup flow. */
    val type: ApplianceCategory get() = flowType
    val setupMode: SetupPhase get() = applianceType

    /** Whether the setup flow is running in the foreground (not paused). */
    val isResumed: Boolean get() = !isPaused

    /** Whether the setup was started from guest mode. */
    val fromGuestMode: Boolean get() = isGuestFlow

    /** The connection errors met so far in this setup. */
    val errors: List<ErrorInfo> get() = onboardingConnectionErrors

    /**
     * True if the error is one of the tracked connection errors and
     * it has been recorded at most twice so far.
     */
    fun isErrorBelowLimit(error: ErrorInfo): Boolean {
        // The first three are type checks, while Logger2 and NetworkErrors are compared by
        // equality.
        if (error !is UnauthorizedError &&
                error !is DhcpFailedOrUnauthorizedError &&
                error !is WpaPasswordLengthError &&
                error != Logger2 &&
                error != NetworkErrors) {
            // Any other error type is never counted against the limit, so it always reports false.
            return false
        }

        // This counts already-recorded copies equal to this error, so zero, one or two give true
        // and a third recorded copy gives false.
        return onboardingConnectionErrors.count{it == error} <= 2
    }

    /** A copy that shows [screen] as the current screen (the callers' name for [state]). */
    fun copy(screen: ApplianceSetupScreen): ScreenFlowState = copy(state = screen)
}
