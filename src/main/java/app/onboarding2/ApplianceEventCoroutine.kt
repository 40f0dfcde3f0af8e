/*
 * Turns one onboarding action into follow-up actions on the collector, choosing each from the
 * current ApplianceState. A single when on the action type does one of three things: it emits a
 * follow-up action, it calls a helper on handler, or, for any type not listed, it emits everything
 * from handler.createFlow. Many decisions depend on state.screenFlow.applianceType and the current
 * SetupStep. Several emitted actions, such as ScanningForAppliance, ConnectionCheck and
 * DelayedSend, have branches of their own here.
 */
package app.onboarding2
import app.ocp.OcpNiuEventType

import action.dispatch.ActionDispatcher
import app.connectivity2.FeatureFlag
import app.error2.OcpErrorCategory
import app.errors2.BleDisconnectedError
import app.provisioning.net.NetworkCommand
import app.provisioning5.TimeoutController
import app.screens2.BoostModeUi
import app.screens2.prepareScan
import app.setup.SetupStep
import app.setup2.ApplianceState
import app.setup2.NewBLEApplianceFound
import app.setup2.ResetApplianceAndStartAgain
import app.setup2.SearchForAppliance
import app.setup3.SetupStateMapper
import app.ui10.MelroZaSink
import app.wellbeing.reducer.Action2
import app.setup2.ConnectionLost
import bluetooth.WifiSsidFilter
import app.ui11.ViewHelpers2
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll
import app.error2.OcpErrorCategory.INSTANCE as OcpErrorCategory

private suspend fun OnboardingFlow.ApplianceEventCoroutine(
    collector: FlowCollector<Any>,
    event: Action2,
    handler: OnboardingFlow,
    state: ApplianceState,
    channel: ActionChannel,
) {
    when (event) {
        is BoostModeRequested -> {
            // If primary boost is enabled, the search restarts with SearchForAppliance(false).
            // Otherwise BoostModeOff is emitted.
            if (BoostModeUi.isPrimaryEnabled(state)) collector.emit(SearchForAppliance(false)) else collector.emit(
                BoostModeOff
            )
        }
        is ScanRequest -> {
            when (state.screenFlow.applianceType) {
                ApplianceType.OCP, ApplianceType.MAJOR -> {
                    // An OCP or MAJOR appliance that is already connected ends boost mode. If it
                    // is not connected, ScanningForAppliance is emitted only while the step is
                    // SCANNING_FOR_APPLIANCE, and every other step emits nothing.
                    if (state.flags.connection.isConnected) collector.emit(BoostModeOff) else if (state.screenFlow.state.currentStep() == SetupStep.SCANNING_FOR_APPLIANCE) collector.emit(
                        ScanningForAppliance
                    )
                }
                // TWO_STEP always emits BoostTripped. Every other type goes through the network
                // check instead.
                ApplianceType.TWO_STEP -> collector.emit(BoostTripped)
                else -> handler.checkNetworkAndSend(collector, state)
            }

        }
        is RegistrationRequest -> handler.sendRegistration(collector, channel, event)
        is ScreenRouteRequest ->
            when (state.screenFlow.applianceType) {
                ApplianceType.MAJOR -> handler.routeByStep(collector, state)
                ApplianceType.OCP -> {
                    val appliance = state.applianceState.appliance
                    // The error is raised only when the appliance is missing or offline and
                    // FLAG_USER_LOGS is off. With the flag on, or with an online appliance, this
                    // branch emits nothing.
                    if ((appliance == null || !appliance.isOnline) && !handler.featureToggles.value.getBooleanFeature(
                            FeatureFlag.FLAG_USER_LOGS
                        )
                    ) {
                        collector.emit(
                            ViewHelpers2.wrapError(
                                BleDisconnectedError(
                                    OcpErrorCategory
                                )
                            )
                        )
                    }
                }
                else -> {
                    // A blocked state emits nothing for any non-MAJOR, non-OCP type.
                    if (!state.flags.isBlocked) {
                        when (state.screenFlow.state.currentStep()) {
                            SetupStep.CONNECT_BLE, SetupStep.DISCOVERING_APPLIANCE, SetupStep.CONNECT_WIFI, SetupStep.REGISTRATION -> {
                                // While BLE connectivity is still pending, these steps scan again.
                                // Once it is available, they dispatch CONTINUE like most other
                                // steps.
                                if (state.screenFlow.isWaitingForBLEConnectivity) collector.emit(
                                    ScanRequest
                                ) else ActionDispatcher.dispatchAction(collector, state, NetworkCommand.CONTINUE)
                            }

                            // NONE is kept out of the else branch so that no CONTINUE is
                            // dispatched before a step exists.
                            SetupStep.NONE -> {}

                            else -> ActionDispatcher.dispatchAction(collector, state, NetworkCommand.CONTINUE)
                        }
                    }
                }
            }
        is ConnectionState -> handler.handleConnectionState(collector, state, event)
        is SearchForAppliance -> handler.startApplianceSearch(collector, state)
        is CapabilityEvents -> handler.sendCapabilityEvents(collector, state)
        is TimerStartRequested -> collector.emit(DurationTimer(TimerDuration.Short5s, false))
        is ScanningForAppliance -> {
            prepareScan(state)
            val ssid = handler.deviceInfoProvider.currentSsid()
            // A null SSID, or one that fails WifiSsidFilter, falls back to DelayedSend.
            if (ssid != null && WifiSsidFilter.matches(ssid)) collector.emit(
                ShowSetupScreen("MajorAppliancesApplianceIdentifier")
            ) else collector.emit(DelayedSend)
        }
        is StateInfoRequested -> {
            val info = SetupStateMapper.createInfo(state, event.name, 4)
            MelroZaSink.send(collector, info)
        }
        is DelayedSend -> handler.delayThenSend(collector)
        is NoOp -> {}
        is ResetApplianceAndStartAgain -> if (!event.fromHomeScreen) {
            // The named timer is cancelled first and then every timer is stopped. A reset started
            // from the home screen skips both.
            TimeoutController.getInstance().cancelTimer("startTimerToGetUARTStateIdentifier")
            TimeoutController.stopAll()
        }
        is NewBLEApplianceFound -> handler.buildDeviceList(collector, state, event.appliances)
        is SendMessage -> handler.sendMessage(collector, event.text)
        is ShowSetupScreen -> handler.showSetupScreen(collector, state)
        is OcpNiuEvent -> {
            // The result is compared by identity with the enum constant. Success without an
            // appliance in state still counts as ApplianceNotFound.
            if (event.result === OcpNiuEventType.SUCCESS && state.applianceState.appliance != null) collector.emit(
                ConnectionCheck
            ) else collector.emit(ApplianceNotFound)
        }
        is ConnectionCheck -> {
            // An appliance that is not Wi-Fi capable skips the Wi-Fi check and is reported idle.
            if (state.flags.isWifiCapable) {
                handler.checkWifiConnection(collector, state)
            } else collector.emit(ApplianceIdle)
        }
        is ConnectionUpdate -> {
            // The update's fields are repackaged as a ConnectionState, which the ConnectionState
            // branch passes to handleConnectionState.
            val connectionState = ConnectionState(
                event.name,
                event.model,
                event.services,
                event.categories,
                event.isOffline
            )
            // In a guest flow that requires sign-in, the connection state is forwarded only after
            // sign-in has finished. Before that, ConnectionLost is emitted instead.
            if (state.screenFlow.isGuestFlow && state.screenFlow.signInRequired) {
                if (state.screenFlow.signInFinished) collector.emit(connectionState) else collector.emit(
                    ConnectionLost
                )
            } else collector.emit(connectionState)
        }
        else -> collector.emitAll(handler.createFlow(state, event, channel))
    }
}
