package emitters

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * A flow that emits its one [value] and ends: what a mapper reads when there is nothing to observe.
 * [kind] is the merged lambda kind its callers build (6: the single fallback value).
 */
class FallbackStream(private val kind: Int, private val value: Any?) : Flow<Any?> {
    override suspend fun collect(collector: FlowCollector<Any?>) {
        collector.emit(value)
    }
}
