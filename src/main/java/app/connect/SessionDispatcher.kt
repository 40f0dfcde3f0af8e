package app.connect

import app.recipe.AttestEffectHandler
import app.setup2.ApplianceState
import app.wellbeing.reducer.Action2
import app.wellbeing.reducer.State
import kotlin.coroutines.Continuation
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.emitAll

/**
 * The work of one setup session [action] (app.setup2.SetupActionProcessor's SessionAction
 * branch), as the flow block the store collects: [attestation]'s effects for the action over the
 * setup [state], with the store's [channel] for its one-off effects.
 */
class SessionDispatcher(
    private val action: Action2,
    private val state: ApplianceState,
    private val channel: MutableSharedFlow<State>,
    private val attestation: AttestEffectHandler,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (FlowCollector<Any?>) -> Unit {

    override suspend fun invoke(collector: FlowCollector<Any?>) {
        collector.emitAll(attestation.handle(state, action, channel))
    }
}
