package applianceflow

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import outcome.Outcome

/**
 * The appliance data of a source flow, one [kind] per mapping the view models ask for: 13 gives the
 * loaded appliance of each outcome (null while it failed); any other kind hands values on as they
 * are.
 */
class ApplianceDataFlow(private val source: Flow<Any?>, private val kind: Int) : Flow<Any?> {
    override suspend fun collect(collector: FlowCollector<Any?>) {
        source.collect { value ->
            collector.emit(
                when (kind) {
                    13 -> (value as? Outcome.Success<*>)?.value
                    else -> value
                }
            )
        }
    }
}
