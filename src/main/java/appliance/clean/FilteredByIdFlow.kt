package appliance.clean

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map

/**
 * The entry of one appliance ([applianceId]) in a flow of entries by appliance id: null while the
 * map holds none, each change once. [kind] is the filter's kind as its callers build it (1: by
 * appliance id). Its element type is left open (the entries' own type), so that it feeds a
 * collector of whatever element type the caller names.
 */
class FilteredByIdFlow(
    private val source: StateFlow<Map<String, *>>,
    private val applianceId: String,
    val kind: Int,
) : Flow<Nothing> {
    @Suppress("UNCHECKED_CAST")
    override suspend fun collect(collector: FlowCollector<Nothing>) {
        source.map { it[applianceId] }.distinctUntilChanged().collect(collector as FlowCollector<Any?>)
    }
}
