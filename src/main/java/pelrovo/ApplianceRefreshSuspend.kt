/*
 * Streams cached data for one appliance into a collector and refreshes the cache before the first
 * item. The resolver's cache flow is read as a state flow and filtered by the appliance id. A
 * CacheRefresher, built with the forceRefresh flag, runs on start, and emitAll suspends for as
 * long as the filtered flow emits.
 */
package pelrovo

import app.appliance13.ApplianceModel
import app.labels.CacheRefresher
import appliance.clean.FilteredByIdFlow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.onStart

class ApplianceRefreshSuspend<T>(
    private val observeAction: ObservePelrovoAction,
    private val forceRefresh: Boolean
) {
    suspend operator fun invoke(
        collector: FlowCollector<T?>,
        appliance: ApplianceModel
    ) {
        val targetApplianceId = appliance.id
        val innerCacheFlow = observeAction.resolver.cacheFlow
        val dataFlow = innerCacheFlow.asStateFlow()
        val filteredFlow =
            FilteredByIdFlow(dataFlow, targetApplianceId, 1)
        val cacheRefresher =
            CacheRefresher(forceRefresh, observeAction.resolver, targetApplianceId)
        // Refresh the cache before the filtered data starts flowing
        val connectedDataFlow = filteredFlow.onStart(cacheRefresher)
        collector.emitAll(connectedDataFlow)
    }
}
