package app.overlay

import app.flow.CommandChannel
import app.appliance24.StateCollector
import kotlinx.coroutines.CoroutineScope

/** Collects [pageFlow] with a [StateCollector] bound to [collector] and the calling scope. */
public class ScopedFlowCollector(
    public val pageFlow: CommandChannel,
    public val collector: Function2<Any?, Any?, Any?>
) : suspend (CoroutineScope) -> Unit {
    /**
     * The scope is handed to the collector so each emitted value is processed within the caller's
     * coroutine scope.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        pageFlow.collect(StateCollector(17, collector, scope))
    }
}
