/*
 * Drives the appliance provisioning steps by emitting network requests and state or navigation
 * actions into a FlowCollector, in a fixed order per step. createFlow wraps a SetupStepCollector,
 * built from the action, state, output channel and this coordinator, in a SuspendDispatcher and
 * returns it as the action flow. Each step method takes the collector and the current
 * ApplianceState and decides what to emit from the state's flowState and connection state. The
 * only state held here is a lazily built ConfigInitializer, which completeSetup starts.
 */
package app.appliance22

import kotlinx.coroutines.flow.MutableSharedFlow
import app.analytics3.ApplianceRepository
import app.appliance29.OcpRequest
import app.zallemex.SuspendDispatcher
import app.network.NetworkStatusEvent as ConnectionStatus
import app.connectivity2.ConnectionState
import app.connectivity2.ScheduledWorkHolder
import app.connectivity2.TrackingMarker
import app.core2.ProvisioningStepF.INSTANCE as ProvisioningStepF
import app.home2.MenuOptionKindD2 as MenuOptionKindD
import app.ocp.CallType
import app.provisioning.net.SetCloudPasswordRequest2 as SetCloudPasswordRequest
import app.provisioning5.MelroZaEmitter
import app.provisioning5.ProvisioningCoordinator
import app.provisioning5.RequestFactory
import app.provisioning5.SetupRequestBuilder
import app.setup.SetupStep
import app.setup2.ApplianceState
import app.setup2.DurationSpec
import app.setup2.ErrorMatcher
import app.setup2.FinishProvisioning
import app.setup2.NavCompositionHelper
import app.setup2.OcpNiuRequestEvent
import app.setup2.SaveApplianceName
import app.setup2.WaitingForNetwork
import wifi.state.ListenToDisconnect as SetupFlagChanged
import app.wellbeing.reducer.Action2
import java.security.SecureRandom
import kotlin.random.asKotlinRandom
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.FlowCollector

class ApplianceSetupFlow2 : ProvisioningCoordinator() {

    /**
     * Built at most once, on first access, with SYNCHRONIZED locking so concurrent callers share
     * one instance; completeSetup reads it as a TrackingMarker, and a ClassCastException is thrown
     * if it is not one.
     */
    private val configLazy = lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        ConfigInitializer(this, MenuOptionKindD.ASK_FOR_CURRENT_CYCLE_NUMBER)
    }

    override suspend fun createFlow(
        action: Action2,
        channel: MutableSharedFlow<Any?>,
        state: ApplianceState
    ): kotlinx.coroutines.flow.Flow<Action2> {
        val collector = SetupStepCollector(action, state, this, channel)

        // Unchecked cast: the dispatcher's element type is not verified to be Action2 here, so a
        // mismatch would only fail when an element is used.
        @Suppress("UNCHECKED_CAST") return SuspendDispatcher(collector) as kotlinx.coroutines.flow.Flow<Action2>
    }

    suspend fun checkApplianceIdentifier(
        collector: FlowCollector<Any>,
        action: SaveApplianceName,
        state: ApplianceState
    ) {
        val ctx = state.flowState
        val applianceIdentifier = ctx.applianceIdentifier
        // The request is emitted before the name is saved, so collectors see the request first.
        val result = SetupRequestBuilder.buildLegacyResult(state)
        val request = RequestFactory.buildRequest(applianceIdentifier, result)
        collector.emit(request)
        ApplianceRepository.saveIdentifier(collector, state, action.name)
    }

    suspend fun runConnectionCheck(
        collector: FlowCollector<Any>,
        state: ApplianceState,
        connectionStatus: ConnectionStatus
    ) {
        val stateF = state.flowState
        // Acts only while waiting for network, only once the connection is InternetOKCloudOK, and
        // not when the step is S23_SOMETHING_WENT_WRONG; any failed check returns without emitting
        // anything.
        if (!stateF.isWaitingForNetwork) {
            return
        }

        if (connectionStatus.connectionState != ConnectionState.InternetOKCloudOK) {
            return
        }

        val setupStep = stateF.state.step()

        if (setupStep == SetupStep.S23_SOMETHING_WENT_WRONG) {
            return
        }
        collector.emit(ProvisioningStepF)
        ApplianceRepository.emitConnectionResult(collector, state)
        // Clears the waiting flag after the connection result, so a later status event with the
        // same state returns at the first check.
        collector.emit(WaitingForNetwork(false))
        collector.emit(NavCompositionHelper("WellbeingIdentifierNone"))
    }

    suspend fun setCloudPassword(
        collector: FlowCollector<Any>,
        state: ApplianceState,
        applianceIdentifier: String
    ) {
        // Request 1: send DELTA_NIU_CONNECT_DONE
        val connectReq: OcpRequest = OcpRequest(
            applianceIdentifier,
            CallType.DELTA_NIU_CONNECT_DONE,
            null,
            DurationSpec.NoTimeOut,
        )
        collector.emit(connectReq)
        MelroZaEmitter.maybeNotify(collector, state)
        // Pauses 300 ms after the connect-done request and the notify step, before the password
        // request is built and emitted.
        delay(300L)


        // Request 2: send DELTA_NIU_SET_CLOUD_PASSWORD
        val allowed = ('a'..'z') + ('A'..'Z') + ('0'..'9')
        val secureRandom = SecureRandom().asKotlinRandom()
        // 32 characters, each drawn with SecureRandom from 62 letters and digits.
        val pw: String = (1..32)
            .map { allowed.random(secureRandom) }
            .joinToString("")
        // Throws ClassCastException if the holder's value is not a ScheduledWorkHolder; the offset
        // is sent in seconds.
        val tzSeconds = (RequestFactory.holder.value as ScheduledWorkHolder).scheduler.timeZone.offsetSeconds()

        val passwordRequest = SetCloudPasswordRequest(password = pw, tz_sec = tzSeconds)
        // Unlike the other requests built here, no DurationSpec is passed, so the OcpRequest
        // default applies.
        val msg2 = OcpRequest(
            applianceIdentifier,
            CallType.DELTA_NIU_SET_CLOUD_PASSWORD,
            passwordRequest,

        )
        collector.emit(msg2)
    }

    suspend fun syncDeviceState(
        collector: FlowCollector<Any>,
        action: OcpNiuRequestEvent,
        state: ApplianceState,
    ) {
        // Emits the status, a refresh, FinishProvisioning for the event's appliance, then a state
        // refresh and the sync finish, in that order.
        MelroZaEmitter.emitStatus(collector, action, state)
        ApplianceRepository.emitAndRefresh(collector, state)
        collector.emit(FinishProvisioning(applianceIdentifier = action.applianceIdentifier))
        ApplianceRepository.refreshState(collector, state)
        ApplianceRepository.finishSync(collector, state)
    }

    suspend fun completeSetup(
        collector: FlowCollector<Any>,
        state: ApplianceState,
        applianceIdentifier: String,
    ) {

        collector.emit(
            OcpRequest(
                applianceIdentifier,
                CallType.DELTA_NIU_SETUP_DONE,
                null,
                DurationSpec.NoTimeOut,
            )
        )
        // Emitted right after the setup-done request, before the finishing branch is chosen.
        collector.emit(SetupFlagChanged(false))

        val configLoader = configLazy.value as TrackingMarker
        configLoader.start()

        // Decide which finishing step to run based on current state
        val stateflow = state.flowState
        val connected = state.connectionState
        val isICU = connected == ConnectionState.InternetOKCloudOK

        // Waits when connectivity is still updating or the cloud is not reachable: updating true
        // with InternetOKCloudOK still waits, while updating false with InternetOKCloudOK finishes
        // at once.
        val shouldWait = stateflow.isConnectivityStateUpdating || !isICU

        if (!shouldWait) {
            collector.emit(ProvisioningStepF)
            ApplianceRepository.emitConnectionResult(collector, state)
            collector.emit(
                NavCompositionHelper(
                    "WellbeingIdentifierNone",
                )
            )
        } else {
            // Sets the waiting flag so runConnectionCheck can finish the setup when the connection
            // arrives; after 60 s ErrorMatcher is emitted regardless of what happened meanwhile.
            collector.emit(WaitingForNetwork(true))
            delay(DurationSpec.Long60s.millis())
            collector.emit(ErrorMatcher)
        }

    }

    /** The base coordinator's flow for [action]: the collector's actions that have no step of their own. */
    suspend fun callSuperCreateFlow(state: ApplianceState, action: Action2, channel: MutableSharedFlow<Any?>): kotlinx.coroutines.flow.Flow<Action2> =
        super.createFlow(action, channel, state)
}
