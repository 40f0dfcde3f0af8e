package flow

import app.setup.handler.SetupActionHandler
import app.setup.handler.SetupStepHandler
import app.setup2.ApplianceEventBase
import app.setup2.ApplianceStateBaseB
import app.setup2.SetupState
import kotlinx.coroutines.flow.FlowCollector

/**
 * The block of a setup flow that moves to the state [action] leads to: the setup step [handler]
 * (app/appliance4/ActionHandler.kt passes app.data.sync.ProfileResolver) is entered with the setup
 * state, emitting into the same flow.
 */
class FlowHandlerContinuation(
    private val action: ApplianceStateBaseB,
    private val handler: SetupActionHandler,
    private val setup: SetupState,
) : suspend (FlowCollector<Any>) -> Unit {
    override suspend fun invoke(collector: FlowCollector<Any>) {
        handler.onEnter(collector, setup)
    }
}

/**
 * The block of a setup flow that routes [action] to the setup step [handler]
 * (app/appliance4/ActionHandler.kt passes app.data.sync.ConnectionStatusCheck): the step is entered
 * with the setup state, emitting into the same flow.
 */
class ActionDispatchContinuation(
    private val action: ApplianceEventBase,
    private val handler: SetupStepHandler,
    private val setup: SetupState,
) : suspend (FlowCollector<Any>) -> Unit {
    override suspend fun invoke(collector: FlowCollector<Any>) {
        handler.onEnter(collector, setup)
    }
}
