package flows

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * A flow handing on the values of [source]; [kind] is the adapter's number in the merged
 * original (1: the care view model's state as the DorreVo screen reads it).
 */
class FlowAdapter<T>(private val source: Flow<T>, private val kind: Int) : Flow<T> {
    /** The same adapter with its number first, as the scheduler's Java mappers build it. */
    constructor(kind: Int, source: Flow<T>) : this(source, kind)

    override suspend fun collect(collector: FlowCollector<T>) {
        source.collect { value -> collector.emit(value) }
    }
}
