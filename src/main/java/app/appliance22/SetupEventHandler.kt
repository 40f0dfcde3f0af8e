/*
 * Turns one setup action into zero or more values emitted to a flow collector: OCP requests to the
 * appliance, navigation and failure actions, or the output of the controller's own flow. The
 * handler is itself a suspending function over a FlowCollector, so a caller runs it inside a flow
 * builder and each value it emits goes straight downstream. It branches first on the event's
 * class, then, for OCP NIU results, on call type and on success or error. Event kinds and call
 * types it does not match go to ApplianceController.createFlow, and that flow's whole output is
 * forwarded.
 */
package app.appliance22

import kotlinx.coroutines.flow.MutableSharedFlow
import app.appliance.model2.ListItem
import app.appliance29.OcpRequest
import app.codec.CloudId
import app.network.NetworkStatusEvent
import app.ocp.CallType
import app.ocp.ConnectionState
import app.ocp.OcpNiuEventType
import app.provisioning.net.DeltaConnectRequestWifi
import app.provisioning.net.TimeZoneRequest
import app.provisioning3.ProcessState
import app.provisioning5.AppEnvironment
import app.provisioning5.CloudPostErrorHandler
import app.provisioning5.SetupRequests
import app.screens2.ApplianceStateUpdates
import app.setup.SetupStep
import app.setup2.AppLifecycleChanged
import app.setup2.ApplianceSetupFailed
import app.setup2.ApplianceState
import app.setup2.CheckWifiConnection
import app.setup2.FinishSetupRequested
import app.setup2.NavigateAction
import app.setup2.OcpNiuRequestEvent
import app.setup2.RetryAction2
import app.setup2.SaveApplianceName
import app.setup2.SsidRouteRequested
import app.setup2.StartWifiConnection
import app.setup2.ToolbarRouter
import app.setup2.WellbeingNoneRequested
import app.setup2.WifiScanCommand
import app.ui11.getSsid
import app.wellbeing.reducer.Action2
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll

/**
 * Handles one setup event: emits the follow-up requests and navigation actions,
 * or hands the event to the controller's flow.
 */
class SetupEventHandler(
    private val actions: ApplianceController,
    private val state: ApplianceState,
    private val event: Action2,
    private val context: MutableSharedFlow<Any?>,
) : suspend (FlowCollector<Any?>) -> Unit {

    /**
     * Runs handle with the collector as receiver, so each emit inside it goes to the flow the
     * caller is building.
     */
    override suspend fun invoke(collector: FlowCollector<Any?>) = collector.handle()

    /**
     * WifiScanCommand, StartWifiConnection and OcpNiuRequestEvent are tested first. Any other
     * event falls to the else chain, where unmatched kinds are delegated to createFlow together
     * with the shared context flow.
     */
    private suspend fun FlowCollector<Any?>.handle() {
        when {
            event is WifiScanCommand -> {
                // A scan command starts no scan here. It sends the device's current time zone id
                // as a DELTA_NIU_SET_TIME_ZONE request, addressed with the fixed identifier
                // WellbeingIdentifierNone.
                val timeZoneRequest = TimeZoneRequest(actions.deviceInfoProvider.currentTimeZoneId())
                this.emit(
                    OcpRequest(
                        "WellbeingIdentifierNone",
                        CallType.DELTA_NIU_SET_TIME_ZONE,
                        timeZoneRequest
                    )
                )
            }

            event is StartWifiConnection -> {
                val appliance2 = state.connection.status.appliance
                val myStateVersion = appliance2?.firmwareVersion
                val listItem2: ListItem? = state.wifi.selectedNetwork
                // This stays null when no network is selected. The builder is still called and the
                // wellbeing step still runs, just without a connect payload.
                var connectRequest: DeltaConnectRequestWifi? = null
                if (listItem2 != null) {
                    val ssid = listItem2.ssid
                    val type = listItem2.type
                    // The when is used as an expression, so it must cover every CloudId. A new
                    // CloudId value will not compile here until it is given its own code.
                    val cloudId: CloudId = AppEnvironment.settings.backend.cloudId
                    // Backend environment code sent to the appliance
                    val cloudIdInt = when (cloudId) {
                        CloudId.BackendDevs -> 131073
                        CloudId.TestRegression -> 131075
                        CloudId.Production -> 131074
                    }
                    // This flag is 1 when isVersionBelow43 returns false for the firmware version,
                    // and 0 otherwise. The version is null when the connection status holds no
                    // appliance.
                    val cloudIdInt2 = if (!ApplianceStateUpdates.isVersionBelow43(myStateVersion)) 1 else 0
                    connectRequest = DeltaConnectRequestWifi(ssid, type, cloudIdInt, cloudIdInt2)
                }
                val setupRequestBuilder = SetupRequests.forWifiConnection(
                    "WellbeingIdentifierNone",
                    connectRequest
                )
                // The built request is not emitted here. WellbeingStepHandler receives the
                // collector and the state, and it does the emitting.
                WellbeingStepHandler.emitWellbeingIdentifier(this, state, setupRequestBuilder)
            }
            event is OcpNiuRequestEvent -> {
                // For the call types below that switch on eventType, an event that is neither
                // SUCCESS nor ERROR emits nothing. It does not fall through to createFlow.
                when (event.callType) {
                    CallType.DELTA_NIU_COOKIE_SIGN -> {
                        when (event.eventType) {
                            OcpNiuEventType.SUCCESS -> {
                                WellbeingStepHandler.processState(this, state)
                            }

                            OcpNiuEventType.ERROR -> {
                                // The failure action carries the call type of the step that
                                // failed.
                                this.emit(ApplianceSetupFailed(event.callType))
                            }

                            else -> {
                            }
                        }
                    }

                    CallType.DELTA_NIU_SET_PASSWORD_AFTER_CONNECTION -> {
                        // Password, connect and robot-name results are passed whole to the
                        // controller, whatever their event type.
                        actions.handleOutcome(this, event, state)
                    }

                    CallType.DELTA_NIU_SETUP_DONE -> {
                        // A setup-done result of any event type navigates only when the options
                        // ask for it. Otherwise nothing is emitted.
                        if (state.options.navigateOnSetupDone) {
                            this.emit(NavigateAction)
                        }
                    }

                    CallType.DELTA_NIU_CONNECT -> {
                        actions.handleResult(this, event, state)
                    }

                    CallType.DELTA_NIU_SET_ROBOT_NAME -> {
                        actions.handleFailure(this, event, state)
                    }

                    CallType.DELTA_NIU_SET_APPLIANCE_PASSWORD -> {
                        when (event.eventType) {
                            OcpNiuEventType.SUCCESS -> {
                                // A successful appliance password step chains straight to a
                                // firmware request for the same appliance identifier.
                                this.emit(
                                    OcpRequest(
                                        event.applianceIdentifier,
                                        CallType.DELTA_NIU_FIRMWARE
                                    )
                                )
                            }

                            OcpNiuEventType.ERROR -> {
                                val callType2 = event.callType
                                this.emit(ApplianceSetupFailed(callType2))
                            }

                            else -> {
                            }
                        }
                    }

                    CallType.OCP_CLOUD_POST_APPLIANCE -> {
                        when (event.eventType) {
                            OcpNiuEventType.SUCCESS -> {
                                // After a successful cloud post, monitorState takes over. Errors
                                // go to CloudPostErrorHandler together with the event.
                                actions.monitorState(this, state)
                            }

                            OcpNiuEventType.ERROR -> {
                                CloudPostErrorHandler.process(this, event, state)
                            }

                            else -> {
                            }
                        }
                    }

                    CallType.DELTA_NIU_FIRMWARE -> {
                        when (event.eventType) {
                            OcpNiuEventType.SUCCESS -> {
                                this.emit(RetryAction2)
                            }

                            OcpNiuEventType.ERROR -> {
                                this.emit(ApplianceSetupFailed(event.callType))
                            }

                            else -> {
                            }
                        }
                    }

                    else -> {
                        // emitAll suspends until the controller's flow completes, so this handler
                        // finishes only after that flow does.
                        this.emitAll(actions.createFlow(state, event, context))
                    }
                }
            }

            else -> {
                if (event is SaveApplianceName) {
                    actions.applyRobotName(this, state)
                } else if (event is NetworkStatusEvent) {
                    actions.checkNetworkAndConnect(this, state, event)
                } else if (event is AppLifecycleChanged) {
                    // Only a return to the foreground can emit anything. It emits a
                    // CheckWifiConnection only when isVersionBelow43 is true and the current setup
                    // step is CONNECT_MANUALLY_TO_WIFI; that same action type is handed to
                    // checkConnection by the branch below. In every other case the lifecycle
                    // change emits nothing. Unlike unmatched events, it is never passed to
                    // createFlow.
                    if (event.processState == ProcessState.FOREGROUND) {
                        val appliance2 = state.connection.status.appliance
                        if (ApplianceStateUpdates.isVersionBelow43(appliance2?.firmwareVersion) && state.setup.steps.current() == SetupStep.CONNECT_MANUALLY_TO_WIFI) {
                            this.emit(CheckWifiConnection)
                            return
                        }
                    }
                    return
                } else if (event is CheckWifiConnection) {
                    val eventActions = actions

                    eventActions.checkConnection(this, state)
                } else if (event is WellbeingNoneRequested) {
                    actions.sendWellbeingNone(this, state)
                } else if (event is SsidRouteRequested) {
                    // The toolbar route needs an SSID. When getSsid returns null, the request is
                    // dropped and nothing is emitted.
                    val localSsid = getSsid(state)
                    if (localSsid != null) {
                        this.emit(ToolbarRouter(localSsid))
                    }
                } else if (event is FinishSetupRequested) {
                    val eventAppliance = state.connection.status.appliance
                    // Setup completion is sent only while the appliance is connected, addressed by
                    // the setup's appliance id. If its result arrives as an OcpNiuRequestEvent,
                    // the DELTA_NIU_SETUP_DONE branch above handles it. With no connected
                    // appliance, including when none is known, the handler navigates directly.
                    if (eventAppliance?.connectionState == ConnectionState.CONNECTED) {
                        this.emit(
                            OcpRequest(
                                state.setup.applianceId,
                                CallType.DELTA_NIU_SETUP_DONE
                            )
                        )
                    } else {
                        this.emit(NavigateAction)
                    }
                } else {
                    // Every remaining event kind is handled by the controller's flow, which gets
                    // the same state and the shared context flow.
                    this.emitAll(actions.createFlow(state, event, context))
                }
            }
        }
    }
}
