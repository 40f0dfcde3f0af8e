/*
 * Turns one setup action plus the current appliance state into the actions emitted to a flow
 * collector, by dispatching on the action's type. Wifi scan and connect commands go through
 * WellbeingStepHandler, so its device id check applies to them. OCP NIU request events are routed
 * by call type and event type: a success moves to the next step in ApplianceSetupFlow2, and an
 * error emits a failure action. Unmatched actions and unmatched call types fall back to
 * flow.callSuperCreateFlow, whose whole flow is re-emitted.
 */
package app.appliance22
import app.ocp.OcpNiuEventType
import app.ocp.CallType

import app.provisioning.net.DeltaConnectRequestWifi2 as DeltaConnectRequestWifi
import app.appliance29.OcpRequest
import app.setup2.ApplianceSetupFailed
import app.setup2.ApplianceState
import app.setup2.CloudPasswordError
import app.setup2.DurationSpec
import app.setup2.FinishSetupRequested as FinishSetupAction
import app.setup2.RetryAction2
import app.setup2.NavigateAction
import app.setup2.SaveApplianceName
import app.setup2.WifiScanCommand
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll
import app.wellbeing.reducer.Action2
import app.appliance.model2.ActionChannel
import app.network.NetworkStatusEvent as RunConnectionCheckAction
import app.ocp.ConnectionState
import app.provisioning5.CloudPostErrorHandler as SetupRequestBuilder
import app.setup2.OcpNiuRequestEvent
import app.setup2.StartWifiConnection as ConnectivityAction

/**
 * Each instance wraps exactly one action; scheduledWorkHolder is used only when handing unmatched
 * actions to callSuperCreateFlow.
 */
class SetupStepCollector(
    private val action: Action2,
    private val state: ApplianceState,
    private val flow: ApplianceSetupFlow2,
    private val scheduledWorkHolder: ActionChannel
) : suspend (FlowCollector<Any?>) -> Unit {
    /**
     * Implementing the suspend function type lets an instance stand in wherever a suspend block
     * taking a FlowCollector is expected.
     */
    override suspend operator fun invoke(collector: FlowCollector<Any?>) {
        when (action) {
            is WifiScanCommand -> WellbeingStepHandler.process(collector, state)
            is ConnectivityAction -> {
                // With no stored credentials the request is null, and that null is still passed
                // into wifiConnectRequest rather than the emission being skipped.
                val applianceId = state.wifiSetup.credentials
                val request = if (applianceId != null) {
                    @Suppress("MagicNumber")
                    DeltaConnectRequestWifi(
                        ssid = applianceId.ssid,
                        password = applianceId.password,
                        hubConnectWifiTimeout = ConnectTimeouts.workHolder.settings.wifi.hubConnectTimeout(),
                        channel = 0,
                    )
                } else {
                    null
                }

                // Routed through emitWellbeingIdentifier, so a device id mismatch turns this
                // connect request into a setup failure.
                WellbeingStepHandler.emitWellbeingIdentifier(
                    collector = collector,
                    state = state,
                    action = WellbeingIdentifiers.wifiConnectRequest("WellbeingIdentifierNone", request)
                )
            }
            is RunConnectionCheckAction -> flow.runConnectionCheck(collector, action, state)
            is FinishSetupAction -> {
                // A missing appliance counts as not connected and leads to navigation instead of
                // the setup-done request.
                if (state.applianceData.holder.appliance?.connectionState == ConnectionState.CONNECTED) {
                    collector.emit(
                        OcpRequest(
                            applianceId = state.session.applianceId,
                            callType = CallType.DELTA_NIU_SETUP_DONE,
                            requestBody = null,
                            durationSpec = DurationSpec.NoTimeOut,
                        )
                    )
                } else {
                    collector.emit(NavigateAction)
                }
            }
            is OcpNiuRequestEvent -> {
                // For the first five call types below, SUCCESS advances the setup, ERROR emits a
                // failure, and any other event type returns without emitting anything.
                when (action.callType) {
                    CallType.DELTA_NIU_COOKIE_SIGN -> {
                        when (action.eventType) {
                            OcpNiuEventType.SUCCESS -> {
                                // A successful cookie sign re-enters the time zone, then wifi scan
                                // or device identifier sequence in WellbeingStepHandler.
                                WellbeingStepHandler.process(collector, state)
                            }
                            OcpNiuEventType.ERROR -> collector.emit(
                                ApplianceSetupFailed(action.callType)
                            )
                            else -> return
                        }
                    }
                    CallType.DELTA_NIU_FIRMWARE_VERSIONS -> {
                        when (action.eventType) {
                            // Unlike the other call types, a successful firmware version read
                            // emits RetryAction2 instead of calling into the flow.
                            OcpNiuEventType.SUCCESS -> collector.emit(RetryAction2)
                            OcpNiuEventType.ERROR -> collector.emit(
                                ApplianceSetupFailed(action.callType)
                            )
                            else -> return
                        }
                    }
                    CallType.DELTA_NIU_CONNECT -> {
                        when (action.eventType) {
                            OcpNiuEventType.SUCCESS -> {
                                flow.setCloudPassword(collector, state, action.payload)
                            }
                            // Connect and set-password errors emit CloudPasswordError, while
                            // cookie sign and firmware errors emit ApplianceSetupFailed; both
                            // carry the failing call type.
                            OcpNiuEventType.ERROR -> collector.emit(
                                CloudPasswordError(action.callType)
                            )
                            else -> return
                        }
                    }
                    CallType.DELTA_NIU_SET_CLOUD_PASSWORD -> {
                        when (action.eventType) {
                            OcpNiuEventType.SUCCESS -> {
                                flow.completeSetup(collector, state, action.payload)
                            }
                            OcpNiuEventType.ERROR -> collector.emit(
                                CloudPasswordError(action.callType)
                            )
                            else -> return
                        }
                    }
                    CallType.OCP_CLOUD_POST_APPLIANCE -> {
                        when (action.eventType) {
                            OcpNiuEventType.SUCCESS -> {
                                flow.syncDeviceState(collector, action, state)
                            }
                            // Post-appliance errors are handed to SetupRequestBuilder.process
                            // together with the whole event, and it decides what to emit.
                            OcpNiuEventType.ERROR -> SetupRequestBuilder.process(
                                collector,
                                action,
                                state
                            )
                            else -> return
                        }
                    }
                    // Handled for every event type, and nothing is emitted unless
                    // navigateAfterSetup is set.
                    CallType.DELTA_NIU_SETUP_DONE -> {
                        if (state.options.navigateAfterSetup) collector.emit(NavigateAction)
                    }
                    else -> collector.emitAll(flow.callSuperCreateFlow(state, action, scheduledWorkHolder))
                }
            }
            is SaveApplianceName -> flow.checkApplianceIdentifier(collector, state, action)
            else -> collector.emitAll(flow.callSuperCreateFlow(state, action, scheduledWorkHolder))
        }
    }
}
