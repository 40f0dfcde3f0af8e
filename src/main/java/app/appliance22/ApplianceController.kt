/*
 * Turns setup and connectivity events into actions emitted on a FlowCollector during appliance
 * provisioning, reading but never changing the ApplianceState it is given. Each method checks the
 * state or the event type, sometimes waits a fixed time, and then emits requests or step markers
 * in a set order. handleFailure passes CONNECTED_TO_WIFI on to connectAppliance. connectAppliance
 * emits WaitingForNetwork(true) when the connection is not ready, and checkNetworkAndConnect later
 * acts on an InternetOKCloudOK change while that flag is set. Both share the same
 * version-dependent branch for finishing the cloud connection. The only shared member is a lazily
 * resolved TrackingMarker.
 */
package app.appliance22

import app.analytics3.ApplianceRepository
import app.appliance29.OcpRequest
import app.connectivity2.ConnectionState
import app.connectivity2.ConnectivityMonitor
import app.connectivity2.TrackingMarker
import app.core2.ProvisioningStepF.INSTANCE as ProvisioningStepF
import app.flow.BuilderC
import app.network.NetworkStatusEvent as ConnectivityChange
import app.ocp.CallType
import app.ocp.OcpNiuEventType
import app.provisioning.net.SetRobotNameRequest
import app.provisioning5.MelroZaEmitter
import app.provisioning5.ProvisioningCoordinator
import app.provisioning5.ProvisioningRequests
import app.provisioning5.SetupRequestBuilder
import app.screens2.ApplianceStateUpdates
import app.screens2.getApplianceDetails
import app.setup.SetupStep
import app.setup2.ApplianceConnectionFailed
import app.setup2.ApplianceReady
import app.setup2.ApplianceSetupFailed
import app.setup2.ApplianceState
import app.setup2.CloudPasswordError
import app.setup2.ConnectionCheckPassed
import app.setup2.ConnectionUnavailable
import app.setup2.DurationSpec
import app.setup2.ErrorMatcher
import app.setup2.OcpNiuRequestEvent
import app.setup2.WaitingForNetwork
import app.wellbeing.reducer.Action2
import app.ui10.WifiConnectionWaiter
import app.appliance.model2.ActionChannel
import appliance.setup.steps.ApplianceNameStep
import caldatia.getSsid
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll
import org.koin.core.component.get
import wifi.state.ListenToDisconnect
import wifi.state.WifiCredentialsEvent

class ApplianceController : ProvisioningCoordinator() {

    /**
     * Resolved through Koin on first access. SYNCHRONIZED means concurrent first reads resolve it
     * only once. connectAppliance casts it to ConnectivityMonitor so it can start monitoring.
     */
    val lazyValue = lazy<TrackingMarker>(LazyThreadSafetyMode.SYNCHRONIZED) { get() }

    override suspend fun createFlow(
        action: Action2,
        channel: ActionChannel,
        state: ApplianceState,
        ): BuilderC {
        // Adds nothing of its own and re-emits exactly what the parent coordinator's flow
        // produces.
        return BuilderC {
            emitAll(super.createFlow(action, channel, state))
        }
    }

    suspend fun sendWellbeingNone(c: FlowCollector<Any>, state: ApplianceState) {
        // Nothing is emitted when either the selected appliance or its wellbeingIdentifier is
        // null.
        val appliance = state.applianceData.selection.appliance ?: return
        val wellbeingIdentifier = appliance.wellbeingIdentifier ?: return
        delay(2000L)
        c.emit(ProvisioningRequests.createRequest("WellbeingIdentifierNone", state, wellbeingIdentifier))
    }

    suspend fun checkNetworkAndConnect(c: FlowCollector<Any>, state: ApplianceState, connState: ConnectivityChange) {
        val screenFlow = state.screenFlow
        // Proceeds only when the screen is waiting for network and the new state is exactly
        // InternetOKCloudOK. Any other combination is ignored.
        if (!screenFlow.isWaitingForNetwork || connState.state !== ConnectionState.InternetOKCloudOK)
            return
        // If the error step is already showing, a late connectivity change must not restart the
        // connection sequence.
        if (screenFlow.state.currentStep() === SetupStep.S23_SOMETHING_WENT_WRONG)
            return
        c.emit(ProvisioningStepF)
        val version = state.applianceData.selection.appliance?.version
        // Unlike connectAppliance, this branch emits ConnectionUnavailable right away, without the
        // 60-second delay.
        if (ApplianceStateUpdates.isVersionBelow43(version)) {
            c.emit(ConnectionUnavailable)
        } else {
            ApplianceRepository.onCloudConnected(c, state)
            c.emit(ProvisioningRequests.resultRequest(screenFlow.applianceIdentifier, SetupRequestBuilder.buildLegacyResult(state)))
        }
        // Emitted after both branches, clearing the waiting flag that connectAppliance set when
        // the network was not ready.
        c.emit(WaitingForNetwork(false))
    }

    suspend fun handleResult(
        c: FlowCollector<Any>,
        eventData: OcpNiuRequestEvent,
        state: ApplianceState,
    ) {
        // SUCCESS runs the optional notification before ApplianceReady, ERROR maps to
        // CloudPasswordError, and any other type is ignored.
        when (eventData.type) {
           OcpNiuEventType.SUCCESS -> {
               MelroZaEmitter.maybeNotify(c, state)
                c.emit(ApplianceReady(eventData.applianceIdentifier))
            }

            OcpNiuEventType.ERROR ->
                c.emit(CloudPasswordError(eventData.message))

            else ->
                return
        }
    }

    suspend fun handleOutcome(
        c: FlowCollector<Any>,
        eventData: OcpNiuRequestEvent,
        state: ApplianceState
    ) {
        when (eventData.type) {
            OcpNiuEventType.SUCCESS -> {
                // The identifier comes from the screen flow rather than from the event, and the
                // same value is reused for both requests below.
                val identifier = state.screenFlow.applianceIdentifier
                c.emit(OcpRequest(identifier, CallType.DELTA_NIU_SETUP_DONE))
                ApplianceRepository.onCloudConnected(c, state)
                c.emit(
                    ProvisioningRequests.resultRequest(
                        identifier = state.screenFlow.applianceIdentifier,
                        result = SetupRequestBuilder.buildLegacyResult(state)
                    )
                )
            }

            OcpNiuEventType.ERROR ->
                c.emit(ApplianceSetupFailed(eventData.message))

            else -> {
                return
            }
        }
    }
    suspend fun handleFailure(
        c: FlowCollector<Any>,
        eventData: OcpNiuRequestEvent,
        state: ApplianceState
    ) {
        val applianceIdentifier = eventData.applianceIdentifier
        // Only the two Wi-Fi event types are handled. On CONNECTED_TO_WIFI the identifier carried
        // by the event goes on to connectAppliance.
        when (eventData.type) {
            OcpNiuEventType.CONNECTED_TO_WIFI -> connectAppliance(c, state, applianceIdentifier)
            OcpNiuEventType.CONNECTED_TO_WIFI_ERROR -> {
                c.emit(ApplianceConnectionFailed( applianceIdentifier))
                // The reported text appends " failed" to the event message, so a message of
                // "timeout" is reported as "timeout failed".
                ApplianceRepository.reportFailure(c, state, "${eventData.message} failed")
            }
            else -> {
                return
            }
        }
    }


    suspend fun checkConnection(c: FlowCollector<Any>, state: ApplianceState) {
        // Waits 5 seconds before reading the phone's current SSID.
        delay(5000L)
        val wsm = getCoordinator()
        val appInfo = wsm.currentSsid()
        val ssid = state.getSsid()
        // When the state holds no SSID, nothing is emitted. When the current SSID is null, the
        // mismatch check is skipped and the name step is still reached.
        if (ssid != null) {
            // The phone is on another network than the one stored in the state
            if (appInfo != null && appInfo != ssid) {
                val networkInfo = state.wifiState.item
                // wifiRequest is null when no network item is stored, and it is passed on to
                // requestConnection as is.
                val wifiRequest = networkInfo?.let {
                    WifiCredentialsEvent(it.ssid, it.password, autoConnect = true)
                }
                return WifiConnectionWaiter.requestConnection(c, wifiRequest)
            }
            val applianceName = state.applianceData.getApplianceDetails()?.name ?: return
            c.emit(ApplianceNameStep(applianceName))
        }
    }

    suspend fun applyRobotName(c: FlowCollector<Any>, state: ApplianceState) {
        val appliance = state.applianceData.selection.appliance ?: return
        val identifier = appliance.applianceIdentifier
        val robotName = appliance.name
        // The robot-name request is sent first, and the repository is told the same name
        // afterwards.
        OcpRequestSender.send(
            c,
            state = state,
            request = OcpRequest(
                identifier,
                CallType.DELTA_NIU_SET_ROBOT_NAME,
                SetRobotNameRequest(robotName)
            )
        )
        ApplianceRepository.onRobotNameSet(c, state, robotName)
    }

      suspend fun connectAppliance(
        c: FlowCollector<Any>,
        state: ApplianceState,
        applianceIdentifier: String,
    ) {
        // The connect-done request is sent with no timeout, before any connectivity check takes
        // place.
        c.emit(
            OcpRequest(applianceIdentifier, CallType.DELTA_NIU_CONNECT_DONE, null, durationSpec = DurationSpec.NoTimeOut)
        )
        c.emit(ListenToDisconnect(false))
        ((lazyValue.value) as ConnectivityMonitor).start()

        // If connectivity is still updating or not fully online, the waiting flag is raised. After
        // 60 seconds ErrorMatcher is emitted and this path ends. checkNetworkAndConnect reacts to
        // an InternetOKCloudOK change that arrives while the flag is set.
        if (state.screenFlow.isConnectivityStateUpdating || state.connectionState !== ConnectionState.InternetOKCloudOK) {
            c.emit(WaitingForNetwork(true))
            delay(DurationSpec.Long60s.toMillis())
            c.emit(ErrorMatcher)
            return
        }

        c.emit(ProvisioningStepF)
        // Appliances for which isVersionBelow43 is true wait 60 seconds before
        // ConnectionUnavailable. Others go straight to the cloud-connected result request.
        if (ApplianceStateUpdates.isVersionBelow43(state.applianceData.selection.appliance?.version)) {
            delay(DurationSpec.Long60s.toMillis())
            c.emit(ConnectionUnavailable)
        } else {
            ApplianceRepository.onCloudConnected(c, state)
            c.emit(
                ProvisioningRequests.resultRequest(
                    identifier = state.screenFlow.applianceIdentifier,
                    result = SetupRequestBuilder.buildLegacyResult(state)
                )
            )
        }
    }

    suspend fun monitorState(c: FlowCollector<Any>, state: ApplianceState) {
        // Verification comes first, ConnectionCheckPassed is emitted only after it returns, and
        // the two sync calls follow in order.
        ApplianceRepository.verifyConnection(c, state)
        c.emit(ConnectionCheckPassed)
        ApplianceRepository.syncCalneTec(c, state)
        ApplianceRepository.syncApplianceSettings(c, state)
    }



}
