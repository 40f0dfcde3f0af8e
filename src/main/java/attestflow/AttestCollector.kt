package attestflow

import app.recipe.AttestEffectHandler
import app.setup2.ApplianceState
import app.wellbeing.reducer.Action2
import app.wellbeing.reducer.State
import kotlin.coroutines.Continuation
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.emitAll

/**
 * The attestation work of one setup [action] (app.setup2.SetupActionProcessor's
 * ApplianceStateBaseE branch), as the flow block the store collects: [handler]'s effects for the
 * action over the setup [state], each emitted in turn.
 */
class AttestCollector(
    private val action: Action2,
    private val handler: AttestEffectHandler,
    private val state: ApplianceState,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (FlowCollector<Any?>) -> Unit {

    override suspend fun invoke(collector: FlowCollector<Any?>) {
        collector.emitAll(handler.handle(state, action, MutableSharedFlow<State>()))
    }
}
