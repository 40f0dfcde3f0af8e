/*
 * Collects the store's account settings flow through a RunBlock built from 12 and a reset-mode
 * CachingCollector. Each value that reaches that collector clears the oven cache and emits a
 * freshly initialised oven for the key.
 */
package app.loader

import app.appliance.ui3.RunBlock
import kotlinx.coroutines.flow.FlowCollector

class CacheStoreContinuation(
    val store: OvenController,
    val key: String,
) {
    suspend operator fun invoke(input: FlowCollector<Any?>) {
        val source = store.applianceSource.accountSettings
        val cachingCollector = CachingCollector(store, input, key)
        source.collect(RunBlock(cachingCollector, 12))
    }
}
