/*
 * Collects the store's account settings flow into a StateCollector built from 4, the downstream
 * collector and the store, and suspends until that flow completes.
 */
package app.loader

import app.appliance24.StateCollector
import kotlinx.coroutines.flow.FlowCollector

class CacheCollectContinuation(
    val store: OvenController,
) {
    suspend operator fun invoke(collector: FlowCollector<Any?>) {
        val source = store.applianceSource.accountSettings
        val stateCollector = StateCollector(4, collector, store)
        source.collect(stateCollector)
    }
}
