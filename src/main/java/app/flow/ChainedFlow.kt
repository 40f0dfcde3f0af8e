package app.flow

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * A stage chained behind another flow, selected by [kind]: kind 1 hands on only the values that
 * differ from the one before (as distinctUntilChanged does); other kinds hand on every value.
 */
class ChainedFlow(
    private val upstream: Flow<*>,
    val kind: Int,
) : Flow<Any?> {

    override suspend fun collect(collector: FlowCollector<Any?>) {
        var first = true
        var last: Any? = null
        upstream.collect { value ->
            if (kind != 1 || first || value != last) {
                first = false
                last = value
                collector.emit(value)
            }
        }
    }
}
