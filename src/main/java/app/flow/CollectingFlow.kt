package app.flow

import app.zallemex.FlowCoroutine
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.catch

/**
 * [upstream] passed on as it emits; an exception it ends with goes to the error handler (with the
 * downstream collector and the exception, as Flow.catch hands them) instead of the collector.
 */
class CollectingFlow private constructor(
    private val upstream: Flow<*>,
    private val handler: suspend (FlowCollector<Any?>, Throwable) -> Any?,
) : Flow<Any?> {

    constructor(upstream: Flow<*>, onError: FlowCoroutine) : this(upstream, { collector, e -> onError(collector, e) })

    /** The cooking session's step flow, whose errors go to the session ([app.appliance24.SessionFlowErrorHandler]). */
    constructor(upstream: Flow<*>, onError: app.appliance24.SessionFlowErrorHandler) :
        this(upstream, { collector, e -> onError(collector, e) })

    @Suppress("UNCHECKED_CAST")
    override suspend fun collect(collector: FlowCollector<Any?>) {
        (upstream as Flow<Any?>).catch { e -> handler(this, e) }.collect(collector)
    }
}
