package app.dispatch

import outcome.Outcome
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * An appliance's loaded values as [Value]s: each emission of [source] with its loaded value as
 * [Value.data] (null for a failed load). Kinds 10 and 11 are the target duration and target
 * temperature reads of app.flow8.SourceResolver; both read the appliance the same way.
 */
class SourceDispatch<T>(private val source: Flow<Outcome<T>>, val kind: Int) : Flow<SourceDispatch.Value<T>> {

    /** One loaded value ([data] null when the load failed). */
    data class Value<out T>(val data: T?)

    override suspend fun collect(collector: FlowCollector<Value<T>>) {
        source.collect { collector.emit(Value(it.get())) }
    }
}
