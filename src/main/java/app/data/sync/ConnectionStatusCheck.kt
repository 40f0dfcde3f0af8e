/*
 * Drives one setup step whose reactions to enter, confirm, error and back depend on kind: kind 0
 * takes one set of branches and every other value takes the other. Each hook reads the shared
 * SetupState and acts only by emitting SetupEvents to the given collector, so the order of emits
 * is the order the collector receives them. On confirm, the kind-0 path checks connection loss,
 * then abort, then skip, returns after the first match, and otherwise ends with ContinueSetup. The
 * other path may hand off to resolveSessionKey, which resets state, stops scanning and starts
 * provisioning before it announces the session key.
 */
package app.data.sync

import app.appliance.model2.FlowType
import app.appliance.details.DeltaApplianceDetails
import app.cloud.getCloudDetails
import app.setup.SetupStep
import app.setup.WaitingForNetworkSource
import app.setup.common.ResetState
import app.setup.flow.ApplianceDisconnect
import app.setup.flow.ApplianceRequest
import app.setup.flow.ConnectionLost
import app.setup2.ContinueSetup
import app.setup2.DisconnectAction
import app.setup.flow.NetworkSynced
import app.setup2.ReconnectToApplianceAP
import app.setup2.RetryConnect
import app.setup.flow.SetupAborted
import app.setup.handler.SetupEvent
import app.setup.flow.SetupState
import app.setup.flow.SkipSetup
import app.setup.flow.StartReconnect
import app.setup2.WaitForApplianceReconnection
import app.setup.handler.SetupStepHandler
import app.setup.provisioning.ProvisioningSteps
import app.setup.recovery.RecoveryHandler
import app.setup.session.ApplianceStateChange
import app.setup.session.SessionKeyResolved
import app.setup.util.canSkipSetup
import app.setup.util.getApplianceDetails
import app.setup.util.isBleConnection
import app.setup.util.isConnectionLost
import app.setup.util.isEnabled
import app.setup.util.isErrorBelowLimit
import app.setup.util.isWifiConnection
import kotlinx.coroutines.flow.FlowCollector

// kind selects which of the two setup variants this handler serves (0 or any other value).
class ConnectionStatusCheck(val kind: Int) : SetupStepHandler() {

    override suspend fun onEnter(
        emit: FlowCollector<SetupEvent>,
        state: SetupState
    ) {
        // For kind 0, a reconnect to the appliance access point is requested only when a current
        // appliance exists, it is on Wi-Fi, and the flow type is not NIU_GTM3; in every other case
        // nothing is emitted.
        when (kind) {
            0 -> {
                val currentAppliance = state.provisioning.current.appliance
                if (currentAppliance != null && isWifiConnection(currentAppliance)) {
                    if (state.flags.flowType != FlowType.NIU_GTM3) {
                        emit.emit(ReconnectToApplianceAP(false))
                    }
                }
            }
            else -> {
                // Other kinds emit RetryConnect(null) on every entry except when the current setup
                // step is already CONNECTING_TO_NETWORK.
                if (state.applianceState.setup.current() != SetupStep.CONNECTING_TO_NETWORK) {
                    emit.emit(RetryConnect(null))
                }
            }
        }
    }

    override suspend fun onConfirm(
        emit: FlowCollector<SetupEvent>,
        state: SetupState
    ) {
        when (kind) {
            0 -> {
                val connectionLost = isConnectionLost(state)
                val applianceState = state.applianceState
                val flags = state.flags
                // A reconnect is attempted only while retryCount is below 5. With retryCount 4,
                // ConnectionLost, ResetState and StartReconnect are emitted in that order; at 5
                // the code falls through to the abort and skip checks.
                if (connectionLost && applianceState.canRetry && flags.retryCount < 5) {
                    emit.emit(ConnectionLost(false))
                    emit.emit(ResetState)
                    emit.emit(StartReconnect(true))
                    return
                }
                // Abort wins over skip and continue, but only when the retry branch above did not
                // fire.
                if (flags.isAborted) {
                    emit.emit(SetupAborted)
                    return
                }
                // Skipping needs both canSkipSetup and a pending update; if either is false, setup
                // continues with the appliance id.
                if (canSkipSetup(state) && flags.hasPendingUpdate) {
                    emit.emit(SkipSetup)
                    return
                }
                emit.emit(ContinueSetup(applianceState.applianceId))
            }
            else -> {
                // When isEnabled holds, the session-key path runs and none of the checks below it
                // are evaluated.
                if (isEnabled(state)) {
                    resolveSessionKey(emit, state)
                    return
                }
                // These two guards end silently: no BLE connection, or an ssid that fails
                // isErrorBelowLimit, emits no event. A null appliance passes null to that check.
                if (!isBleConnection(state)) {
                    return
                }

                val currentAppliance = state.provisioning.current.appliance
                if (!isErrorBelowLimit(currentAppliance?.ssid)) {
                    return
                }

                // ApplianceStateChange is sent only when the appliance details yield a non-null
                // name.
                val serialKey = getApplianceDetails(state.provisioning)?.name
                if (serialKey != null) {
                    emit.emit(ApplianceStateChange(serialKey))
                }
            }
        }
    }

    override suspend fun onError(
        emit: FlowCollector<SetupEvent>,
        state: SetupState
    ) {
        when (kind) {
            0 -> {
                // An unsynced setup emits DisconnectAction only while it is a
                // WaitingForNetworkSource, and other unsynced states emit nothing. A synced setup
                // emits WaitForApplianceReconnection(true) and then NetworkSynced.
                if (!state.applianceState.setup.isSynced()) {
                    if (state.applianceState.setup is WaitingForNetworkSource) {
                        emit.emit(DisconnectAction)
                    }
                } else {
                    emit.emit(WaitForApplianceReconnection(true))
                    emit.emit(NetworkSynced)
                }
            }
            else -> {
                // Other kinds hand all error handling to RecoveryHandler with the same collector
                // and state.
                RecoveryHandler.recover(emit, state)
            }
        }
    }

    override suspend fun onBack(emit: FlowCollector<SetupEvent>, state: SetupState) {
        when (kind) {
            0 -> {
                // Kind 0 emits ApplianceDisconnect on every back press, whatever the state.
                emit.emit(ApplianceDisconnect)
            }
            else -> {
                // ssid holds the Boolean from isBleConnection. ApplianceRequest is emitted only
                // when that is true, the appliance ssid passes isErrorBelowLimit, and cloud
                // details are found.
                val ssid = isBleConnection(state)
                val currentAppliance = state.provisioning.current.appliance
                if (ssid && isErrorBelowLimit(currentAppliance?.ssid)) {
                    val cloudDetails = getCloudDetails(state)
                    if (cloudDetails != null) {
                        emit.emit(ApplianceRequest(cloudDetails))
                    }
                }
            }
        }
    }

    suspend fun resolveSessionKey(emit: FlowCollector<SetupEvent>, state: SetupState) {
        // The name is read before anything is emitted, and only from DeltaApplianceDetails; other
        // detail types give null. After that come reset, stop scanning and start provisioning, in
        // that order, and SessionKeyResolved goes out last, only if a name was found.
        val serialKey = (state.provisioning.current.appliance?.details as? DeltaApplianceDetails)?.name
        emit.emit(ResetState)
        ProvisioningSteps.stopScanning(emit)
        ProvisioningSteps.startProvisioning(emit, state)
        if (serialKey != null) {
            emit.emit(SessionKeyResolved(state.applianceState.applianceId, serialKey))
        }
    }
}
