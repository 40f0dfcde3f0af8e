/*
 * Turns setup actions during the network step of appliance setup into a flow of follow-up actions.
 * process picks a private handler for each incoming action, and the handler emits its results into
 * that flow's collector. Several actions the handlers emit, namely InternetAvailable,
 * NetworkTimeout and CheckPhoneConnectedToSameNetworkAgain, are also actions that process handles.
 * Collaborators are resolved lazily from the container returned by healthState(). retryAttempt is
 * mutable instance state shared between calls: CheckPhoneConnectedToSameNetwork resets it to zero,
 * and the "Again" action sets it from its attempt number.
 */
package app.connectivity3

import app.connectivity2.ConnectionState
import app.connectivity2.ConnectivityMonitor
import app.connectivity2.DatadogLogger
import app.connectivity2.DeviceInfoProvider
import app.credentials.NetworkCredentials
import org.koin.core.Koin as HealthState
import app.events.ReconnectStarted
import app.middleware.SetupMiddleware
import app.network.ConnectionStateChanged
import app.routine.ButtonScope
import app.runtime.currentHealthState
import app.runtime.needsNetworkConfirmation
import app.runtime.needsNetworkSwitch
import app.setup2.CheckPhoneConnectedToSameNetwork
import app.setup2.CheckPhoneConnectedToSameNetworkAgain
import app.setup2.ClearNetworkError
import app.setup2.CloudUnavailable
import app.setup2.CompleteSetup
import app.setup2.InternetAvailable
import app.setup2.NetworkMismatch
import app.setup2.NetworkTimeout
import app.setup2.ProvisionAppliance
import app.setup2.RefreshNetwork
import app.setup2.RetryNetworkCheck
import app.setup2.SetLoading
import app.setup2.SetupState
import app.setup2.SetupTimeout
import app.setup2.ShowNetworkPrompt
import app.setup2.WaitingForNetwork
import app.status.SetupActions
import provisioning.ProvisioningStep as SetupStatus
import app.support.emitReconnect
import app.ui10.logInfo
import app.wellbeing.reducer.Action2
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.flow

class ConnectivityService : SetupMiddleware {

    /**
     * Resolved on first use from the container returned by healthState(); SYNCHRONIZED makes
     * concurrent first accesses share one resolution.
     */
    private val networkManager: ConnectivityMonitor by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        healthState().get<ConnectivityMonitor>()
    }
    private val ssidProvider: DeviceInfoProvider by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        healthState().get<DeviceInfoProvider>()
    }

    /**
     * Read by checkSameNetwork to choose between asking again and reconnecting; it is not
     * synchronized across concurrent flows.
     */
    private var retryAttempt = 0

    private val logger: DatadogLogger by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        healthState().get<DatadogLogger>()
    }

    /**
     * Emits either a same-network check (a switch is needed and provisioning is not completed) or
     * a loading and refresh sequence. Every path then hides the prompt and starts the reconnect,
     * and CompleteSetup follows only when confirmed is exactly true, so null counts as not
     * confirmed.
     */
    private suspend fun joinApplianceNetwork(
        collector: FlowCollector<Action2>,
        state: SetupState,
    ) {
        if (needsNetworkSwitch(state) && !state.provisioning.completed) {
            collector.emit(CheckPhoneConnectedToSameNetwork)
        } else {
            collector.emit(SetLoading(true))
            delay(1000L)
            collector.emit(RefreshNetwork)
        }
        collector.emit(ShowNetworkPrompt(false))
        collector.emit(ReconnectStarted)
        if (state.provisioning.confirmed == true) {
            collector.emit(CompleteSetup)
        }
    }

    private suspend fun checkSameNetwork(
        collector: FlowCollector<Action2>,
        state: SetupState,
    ) {
        // Waits five seconds before reading the SSID, so each check in a retry round is at least
        // that far apart.
        delay(5000L)
        val currentSsid = ssidProvider.currentSsid()
        val networkData = state.networkData
        // Without a stored appliance network nothing is emitted and the flow simply completes.
        val applianceNetwork = networkData.applianceNetwork ?: return
        logger.logInfo("AjService: checking back to same network $retryAttempt")

        // Three outcomes: no SSID at all leads to a reconnect, a matching SSID clears the error
        // and continues setup, and any other SSID is a mismatch.
        val hasSsid = currentSsid != null
        val sameNetwork = currentSsid == applianceNetwork.ssid
        if (!hasSsid || sameNetwork) {
            if (!hasSsid) {
                val network = networkData.applianceNetwork
                return emitReconnect(
                    collector,
                    network?.let { NetworkCredentials(it.ssid, it.password, reconnect = true) }
                )
            }
            logger.logInfo("AjService: back to same network")
            collector.emit(ClearNetworkError())
            collector.emit(SetupActions.continueSetup(state, null))
            return
        }

        collector.emit(NetworkMismatch)
        // Ask again until the fourth attempt, then reconnect
        if (retryAttempt < 4) {
            collector.emit(CheckPhoneConnectedToSameNetworkAgain(retryAttempt + 1))
            return
        }
        val network = state.networkData.applianceNetwork
        return emitReconnect(
            collector,
            network?.let { NetworkCredentials(it.ssid, it.password, reconnect = true) }
        )
    }

    private suspend fun retryWaitingForNetwork(
        collector: FlowCollector<Action2>,
        state: SetupState,
    ) {
        collector.emit(ClearNetworkError())
        waitForNetwork(collector, state)
    }

    /**
     * A provisioning error accepted by its own errorMatcher restarts provisioning with the flag
     * set to true; otherwise only a status update with the given message is emitted.
     */
    private suspend fun emitNetworkStatus(
        collector: FlowCollector<Action2>,
        state: SetupState,
        message: String,
    ) {
        val provisioning = state.provisioning
        if (provisioning.errorMatcher.matches(provisioning.error)) {
            collector.emit(ProvisionAppliance(state, true))
        } else {
            collector.emit(SetupActions.statusUpdate(state, message))
        }
    }

    private suspend fun waitForNetwork(
        collector: FlowCollector<Action2>,
        state: SetupState,
    ) {
        // Refreshes before the checks, which read the state passed in rather than anything the
        // refresh produced.
        networkManager.refresh()
        val networkStep = state.networkStep
        // An inactive network step ends the wait silently without emitting anything.
        if (!networkStep.active) {
            return
        }
        if (!networkStep.bypassed && state.connectionState == ConnectionState.InternetOKCloudOK) {
            if (needsNetworkConfirmation(state)) {
                emitNetworkStatus(collector, state, SetupStatus.WAITING_FOR_NETWORK.label())
                return
            }
            collector.emit(InternetAvailable)
            return
        }
        // The mismatch is shown at once, and the flow then stays suspended for the whole timeout
        // before emitting NetworkTimeout.
        collector.emit(NetworkMismatch)
        delay(SetupTimeout.Long60s.value())
        collector.emit(NetworkTimeout)
    }

    /**
     * The flow is cold, so no handler runs until it is collected; actions not listed in the when
     * produce an empty flow.
     */
    override suspend fun process(
        action: Action2,
        scope: ButtonScope,
        state: SetupState,
    ): Flow<Action2> = flow {
        when (action) {
            is ConnectionStateChanged -> {
                // Only a change to InternetOKCloudOK while the step is active matters here; other
                // states are ignored rather than reported as a mismatch.
                if (state.networkStep.active && action.connectionState == ConnectionState.InternetOKCloudOK) {
                    if (needsNetworkConfirmation(state)) {
                        emitNetworkStatus(this, state, SetupStatus.PHONE_CONNECTED_TO_INTERNET.label())
                    } else {
                        emit(InternetAvailable)
                    }
                }
            }

            is NetworkTimeout -> {
                // The timeout only leads to CloudUnavailable when the state passed with the
                // NetworkTimeout action still lacks cloud access.
                if (state.networkStep.active && state.connectionState != ConnectionState.InternetOKCloudOK) {
                    emit(CloudUnavailable)
                }
            }

            is InternetAvailable -> {
                joinApplianceNetwork(this, state)
            }

            is WaitingForNetwork -> {
                waitForNetwork(this, state)
            }

            is RetryNetworkCheck -> {
                retryWaitingForNetwork(this, state)
            }

            is CheckPhoneConnectedToSameNetwork -> {
                // A first check always starts a fresh round from zero.
                retryAttempt = 0
                checkSameNetwork(this, state)
            }

            is CheckPhoneConnectedToSameNetworkAgain -> {
                // retryAttempt is instance state shared across actions; a first check starts it
                // again from zero.
                retryAttempt = action.attempt
                checkSameNetwork(this, state)
            }
            else -> {}
        }
    }

    /**
     * The setup's action handlers' entry point: the same as [process]. The side-effect channel is
     * not used; the network steps only emit actions.
     */
    suspend fun createFlow(
        action: Action2,
        channel: MutableSharedFlow<Any?>,
        state: SetupState,
    ): Flow<Action2> = process(action, ButtonScope(), state)

    override fun healthState(): HealthState {
        return currentHealthState()
    }
}
