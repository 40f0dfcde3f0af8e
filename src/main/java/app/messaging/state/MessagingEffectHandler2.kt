package app.messaging.state

import app.auth.AuthFlowDispatcher
import app.care.debugmenu.AppState
import app.state.StateStore
import app.wellbeing.reducer.Action2
import environment.PushEnv
import kotlin.coroutines.Continuation
import kotlinx.coroutines.flow.FlowCollector

/**
 * [MessagingEffectHandler] in the form app.auth.AuthFlowDispatcher (kind 1) builds it for every
 * action: a `flow { }` block (action, state, dispatcher, unused continuation) that emits what the
 * handler's flow gives for [action]. The messaging dispatcher keeps the store the handler reads
 * in its source slot and the push environment in its mapper slot (no file builds a kind 1
 * dispatcher, so the slots follow the handler's parameter order; README: placeholder).
 */
class MessagingEffectHandler2(
    private val action: Action2,
    @Suppress("unused") private val state: AppState,
    private val dispatcher: AuthFlowDispatcher,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (FlowCollector<Any>) -> Unit {
    override suspend fun invoke(emitter: FlowCollector<Any>) {
        MessagingEffectHandler()(action, dispatcher.source as StateStore, dispatcher.mapper as PushEnv)
            .collect { emitter.emit(it) }
    }
}
