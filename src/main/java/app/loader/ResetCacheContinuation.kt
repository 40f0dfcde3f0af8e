/*
 * Emits the oven initialised for the key, first replacing the store's oven cache with an empty map
 * when clearFirst is true.
 */
package app.loader

import kotlinx.coroutines.flow.FlowCollector

class ResetCacheContinuation(
    val clearFirst: Boolean,
    val store: OvenController,
    val key: String,
) {
    suspend operator fun invoke(collector: FlowCollector<Any?>) {
        if (clearFirst) {
            store.ovenCache = HashMap()
        }
        val fetched = store.initialiseOven(key)
        collector.emit(fetched)
    }
}
