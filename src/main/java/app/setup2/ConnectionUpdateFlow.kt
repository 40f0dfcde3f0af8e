package app.setup2

import app.wellbeing.reducer.Action2
import kotlin.coroutines.Continuation
import kotlinx.coroutines.flow.FlowCollector

/**
 * The work of [ScreenUpdateCoroutine] for one connection [action] ([SetupActionProcessor]'s
 * ConnectionAction branch), as the flow block the store collects: the coroutine on [action] over
 * the setup [state] with [connection]; each action it emits goes to the store through the flow.
 */
class ConnectionUpdateFlow(
    private val action: Action2,
    private val state: ApplianceState,
    private val connection: ConnectionRepository,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (FlowCollector<Any?>) -> Unit {

    override suspend fun invoke(collector: FlowCollector<Any?>) {
        ScreenUpdateCoroutine(action, state, connection).invoke(FlowCollector { collector.emit(it) })
    }
}
