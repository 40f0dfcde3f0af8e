package app.setup2

import app.lifecycle2.LifecycleCoroutineFactory
import app.wellbeing.reducer.Action2
import kotlinx.coroutines.flow.FlowCollector
import kotlin.coroutines.Continuation

/**
 * The body that LifecycleCoroutineFactory's kind 1 runs for a setup alert ([SetupAlert], which
 * app.setup2.SetupActionProcessor hands it). The tree gives SetupAlert no kinds and no content, so
 * there is no alert to show and no action follows from it.
 */
class SetupCoroutine(
    val action: Action2,
    val owner: LifecycleCoroutineFactory,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (FlowCollector<Any?>) -> Unit {

    override suspend fun invoke(collector: FlowCollector<Any?>) {
    }
}
