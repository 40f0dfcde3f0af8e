package app.flow

import app.zallemex.FlowCoroutine
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.catch

/**
 * [upstream] passed on as it emits; an exception it ends with goes to [onError] (with the
 * downstream collector and the exception, as Flow.catch hands them) instead of the collector.
 */
class CollectingFlow(private val upstream: Flow<*>, private val onError: FlowCoroutine) : Flow<Any?> {
    @Suppress("UNCHECKED_CAST")
    override suspend fun collect(collector: FlowCollector<Any?>) {
        (upstream as Flow<Any?>).catch { e -> onError(this, e) }.collect(collector)
    }
}
