package flow

import app.navigation12.OnboardingSupport
import app.navigation12.PermissionScreens
import app.setup2.ApplianceEventBase
import app.setup2.ApplianceStateBaseB
import app.setup2.SetupState
import kotlinx.coroutines.flow.FlowCollector

/** The block of a setup flow that moves to the state [action] with [handler] ([stateTransition]). */
class FlowHandlerContinuation(
    private val action: ApplianceStateBaseB,
    private val handler: PermissionScreens,
    private val setup: SetupState,
) : suspend (FlowCollector<Any>) -> Unit {
    override suspend fun invoke(collector: FlowCollector<Any>) {
        collector.stateTransition(setup, action, handler)
    }
}

/** The block of a setup flow that routes [action] to [handler] ([execSetup]). */
class ActionDispatchContinuation(
    private val action: ApplianceEventBase,
    private val handler: OnboardingSupport,
    private val setup: SetupState,
) : suspend (FlowCollector<Any>) -> Unit {
    override suspend fun invoke(collector: FlowCollector<Any>) {
        collector.execSetup(action, handler, setup)
    }
}
