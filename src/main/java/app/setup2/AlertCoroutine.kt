package app.setup2

import app.lifecycle2.LifecycleCoroutineFactory
import app.wellbeing.reducer.Action2
import kotlin.coroutines.Continuation
import kotlinx.coroutines.flow.FlowCollector

/**
 * The work of one setup alert [action] ([SetupActionProcessor]'s SetupAlert branch) under
 * [factory] (LifecycleCoroutineFactory kind 1), as the flow block the store collects: the factory's
 * kind 1 body, [SetupCoroutine], on the action.
 */
class AlertCoroutine(
    private val action: Action2,
    private val factory: LifecycleCoroutineFactory,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (FlowCollector<Any?>) -> Unit {

    override suspend fun invoke(collector: FlowCollector<Any?>) {
        SetupCoroutine(action, factory, null).invoke(collector)
    }
}
