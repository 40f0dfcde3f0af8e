package detailsflow

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * The details state of a source flow, one [kind] per mapping the view models ask for: 4 (and any
 * other kind) gives each value of the source as the details state.
 */
class DetailsStateFlow(private val source: Flow<Any?>, private val kind: Int) : Flow<Any?> {
    override suspend fun collect(collector: FlowCollector<Any?>) {
        source.collect { value -> collector.emit(value) }
    }
}
