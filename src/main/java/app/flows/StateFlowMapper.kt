package app.flows

import app.support.Success
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.filter

/**
 * The appliance state flow of a hood screen, mapped by [kind]: kinds 6 and 7 keep only the
 * successful results (the collectors after them read the hood from a [Success]); any other kind
 * hands the values on unchanged.
 */
class StateFlowMapper(
    private val upstream: Flow<*>,
    val kind: Int,
) : Flow<Any?> {

    override suspend fun collect(collector: FlowCollector<Any?>) {
        when (kind) {
            6, 7 -> upstream.filter { it is Success<*> }.collect { collector.emit(it) }
            else -> upstream.collect { collector.emit(it) }
        }
    }
}
