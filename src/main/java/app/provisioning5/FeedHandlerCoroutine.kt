/*
 * Chooses a setup handler from the current setup state and the dispatched action, then streams
 * that handler's flow into the caller's collector. The shared flow and the setup state are passed
 * through unchanged to whichever handler is picked, so every branch receives the same inputs.
 */
package app.provisioning5

import kotlinx.coroutines.flow.MutableSharedFlow
import action.dispatch.TwoStepsHandler
import app.appliance.model2.FlowType
import app.appliance16.OcpAlbeVex
import app.appliance22.ApplianceSetupFlow
import app.appliance4.ProvisioningRetryHandler
import app.dispatch5.ProductSetupHandler
import app.enrollment.ApplianceEnrollment
import app.onboarding2.OnboardingFlow
import app.setup2.RegisterApplianceAfterCloudAgentEnrolled
import app.setup2.SetupState
import app.wellbeing.reducer.Action2
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll
import provisioning.ActionFlowFactory

public class FeedHandlerCoroutine(
    private val owner: AppLifecycle,
    private val state: SetupState,
    private val dispatchJob: Action2,
    private val scope: MutableSharedFlow<Any?>,
) {
    // Picks the handler for the current setup flow and emits the flow it creates
    public suspend fun collect(collector: FlowCollector<Any?>) {
        val m = state.state
        // The checks run in order: local OTA wins over everything, then the enrollment action,
        // then the flow type. For example, a local OTA state with TWO_STEPS_MAGIC still gets
        // ProductSetupHandler.
        val handler = when {
            m.isLocalOTA ->
                ProductSetupHandler()

            dispatchJob is RegisterApplianceAfterCloudAgentEnrolled ->
                ApplianceEnrollment()

            else -> when (m.flowType) {
                FlowType.TWO_STEPS_MAGIC,
                FlowType.TWO_STEPS_MANUAL ->
                    TwoStepsHandler()

                FlowType.LEGACY_WELLBEING ->
                    ApplianceSetupFlow()

                FlowType.MAJOR_MAGIC,
                FlowType.MAJOR_APPLIANCES ->
                    ActionFlowFactory(0)

                FlowType.OCP_MAGIC,
                FlowType.OCP_APPLIANCES ->
                    OcpAlbeVex()

                FlowType.GENERAL ->
                    ProvisioningRetryHandler()

                else ->
                    OnboardingFlow()
            }
        }
        // emitAll suspends until the handler's flow completes, forwarding each value to the
        // collector.
        collector.emitAll(handler.createFlow(dispatchJob, scope, state))
    }
}
