/*
 * Routes one Action2 to the code that should handle it and passes whatever that code produces into
 * the caller's collector. An ActionHandler is built with the action, the current state, a retry
 * handler and a channel, then invoked once with a collector. Retries go to the retry handler,
 * idle-like actions start a permission check, and screen actions emit a single value chosen from
 * the flow type and the appliance model. Every other action type maps to a flow that gets the same
 * action, channel and state. Anything left unmatched falls back to the retry handler's
 * handleAction.
 */
package app.appliance4

import kotlinx.coroutines.flow.flow as AdapterDispatcher
import app.appliance.model2.ScreenType
import app.appliance23.ApplianceModel2
import app.appliance4.flowData
import app.appliance4.handleAction
import app.connectivity3.ConnectivityService
import app.data.sync.ConnectionStatusCheck
import app.data.sync.ProfileResolver
import app.effects.EffectFlowFactory
import app.enrollment.ApplianceEnrollment
import app.onboarding2.OnboardingFlow
import app.pairing.PairingProcessor
import app.plan.cache.WifiSetupStep
import app.plan.cache.WifiSetupUiProvider
import app.provisioning2.ConnectionHandler
import app.provisioning4.PermissionHandler
import app.scan.pnc.ScanRouteFlow
import app.setup2.ApplianceEventBase
import app.setup2.ApplianceEventBaseB
import app.setup2.ApplianceState
import app.setup2.ApplianceStateBaseB
import app.setup2.ApplianceStateImpl
import app.setup2.CheckPermissions
import app.setup2.PermissionRequest
import app.setup2.ScanRequest
import app.setup2.SetupCommand
import app.setup2.SetupConnect
import app.setup2.SetupDefault
import app.setup2.SetupEvent
import app.setup2.SetupIdle
import app.setup2.SetupIntent
import app.setup2.SetupNoop
import app.setup2.SetupOutcome
import app.setup2.SetupQuery
import app.setup2.SetupRequest
import app.setup2.SetupRetry
import app.setup2.SetupScreen
import app.setup2.SetupStart
import app.setup2.SetupTask
import app.setup2.ShowScreen
import app.status.SetupWaiting
import app.wellbeing.reducer.Action2
import flow.ActionDispatchContinuation
import flow.FlowHandlerContinuation
import provisioning.ActionFlowFactory
import app.appliance4.SetupChannel as CommandChannel
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll

class ActionHandler(
    private val action: Action2,
    private val repository: ProvisioningRetryHandler,
    private val request: ApplianceState,
    private val emitter: CommandChannel
) {

    /**
     * The checks run in a fixed order, and the first branch that matches ends the call, so an
     * action that matches an early check never reaches the later ones.
     */
    suspend operator fun invoke(collector: FlowCollector<Any?>) {
        // A retry is handed whole to the repository along with the current state, and nothing
        // below runs for it.
        if (action is SetupRetry) {
            repository.runStateAction(collector, request)
            return
        }
        when (action) {
            is SetupIdle,
            is ApplianceStateImpl -> {
                // Idle actions and ApplianceStateImpl build no flow; they emit a permission check
                // instead.
                collector.emit(CheckPermissions())
                return
            }
            else -> Unit
        }

        if (action is SetupScreen) {
            val state = request.flowData

            // Each listed flow type emits exactly one value and returns, while any other flow type
            // returns without emitting.
            when (state.flowId) {
                FlowQueueType.DUAL -> {
                    // These models always take the QR path; others depend on connectivity.
                    val isQrSupported = when (request.networkState.model) {
                        ApplianceModel2.GORDIAS,
                        ApplianceModel2.CYBELE,
                        ApplianceModel2.FUJI,
                        ApplianceModel2.FRIGIDAIRE_WRAC,
                        ApplianceModel2.MIDAS_SERIES,
                        ApplianceModel2.AZUL,
                        ApplianceModel2.WELL_M_SERIES,
                        ApplianceModel2.MUJU,
                        ApplianceModel2.EAGLE_HUSKY,
                        ApplianceModel2.HUSKY_DA,
                        ApplianceModel2.TELICA,
                        ApplianceModel2.TELICA_AQI,
                        ApplianceModel2.HELIOS,
                        ApplianceModel2.PEACOCK_5ZONE,
                        ApplianceModel2.PEACOCK_COMBOHOB -> true
                        else -> request.networkState.connectivity.isConnected
                    }
                    // For example, a model outside the list whose connectivity reports not
                    // connected gives false and emits SetupDefault, whereas any listed model
                    // always emits SetupNoop.
                    if (!isQrSupported) {
                        collector.emit(SetupDefault)
                        return
                    } else {
                        collector.emit(SetupNoop)
                        return
                    }
                }

                // These flow types emit SetupDefault whatever the appliance model or connectivity.
                FlowQueueType.MOBILE_DATA,
                FlowQueueType.SOFT_AP,
                FlowQueueType.CYBELE_MIDAS -> {
                    collector.emit(SetupDefault)
                    return
                }

                FlowQueueType.SMART_CONFIG,
                FlowQueueType.QR_CODE -> {
                    // Smart config and QR code flows both go straight to the QR code screen.
                    collector.emit(ShowScreen(ScreenType.QR_CODE))
                    return
                }

                else -> return
            }
        }

        // Only the first matching type check is used, so the order counts when an action fits more
        // than one type. SetupStart and SetupOutcome share OnboardingFlow, and PairingProcessor is
        // built with a different argument for ApplianceEventBaseB than for SetupRequest.
        val flow = when (action) {
            is SetupStart -> OnboardingFlow().createFlow(
                action, emitter, request
            )

            is PermissionRequest -> PermissionHandler().createFlow(
                action, emitter, request
            )

            is SetupConnect -> ConnectionHandler(3).createFlow(
                action, emitter, request
            )

            is ScanRequest -> ScanRouteFlow().createFlow(action, emitter, request)
            is SetupOutcome -> OnboardingFlow().createFlow(
                action, emitter, request
            )

            is SetupIntent -> AdapterDispatcher(
                WifiSetupStep(action, WifiSetupUiProvider(0), request, emitter)
            )

            is SetupEvent -> EffectFlowFactory()
                .createFlow(action, emitter, request)

            is SetupTask -> ApplianceEnrollment().createFlow(
                action, emitter, request
            )

            is ApplianceEventBaseB -> PairingProcessor(0).createFlow(
                action, emitter, request
            )

            is SetupCommand -> ActionFlowFactory(1).createFlow(
                action, emitter, request
            )

            is SetupRequest -> PairingProcessor(1).createFlow(
                action, emitter, request
            )

            is SetupWaiting,
            is SetupQuery -> ConnectivityService().createFlow(
                action, emitter, request
            )

            is ApplianceStateBaseB -> AdapterDispatcher(
                FlowHandlerContinuation(
                    action,
                    ProfileResolver(),
                    request
                )
            )

            is ApplianceEventBase -> AdapterDispatcher(
                ActionDispatchContinuation(
                    action,
                    ConnectionStatusCheck(0),
                    request
                )
            )

            else -> repository.handleAction(request, action, emitter)
        }
        // emitAll collects the chosen flow and forwards each of its values to the collector, so
        // invoke suspends until that flow completes.
        collector.emitAll(flow)
    }
}
