/*
 * Turns flow emissions into oven-cache updates for one key and passes the results to a downstream
 * collector. The mode is fixed by which constructor runs, and it decides whether an emission
 * resets the cache or refreshes it from socket updates.
 */
package app.loader

import app.wellbeing.reducer.CareStoreEffect
import kotlinx.coroutines.flow.FlowCollector

class CachingCollector : FlowCollector<Any?> {
    // 0: reset the cache and reload; otherwise refresh from an emitted list.
    val mode: Int
    val collector: FlowCollector<Any?>
    val cacheStore: OvenController
    val cacheKey: String

    /**
     * Putting the collector first selects refresh mode (1).
     */
    constructor(
        collector: FlowCollector<Any?>,
        store: OvenController,
        key: String,
    ) {
        this.mode = 1
        this.collector = collector
        this.cacheStore = store
        this.cacheKey = key
    }

    /**
     * Putting the store first selects reset mode (0). The constructors differ only in parameter
     * order, so swapping the first two arguments changes the behaviour.
     */
    constructor(
        store: OvenController,
        collector: FlowCollector<Any?>,
        key: String,
    ) {
        this.mode = 0
        this.cacheStore = store
        this.collector = collector
        this.cacheKey = key
    }

    override suspend fun emit(value: Any?) {
        when (mode) {
            // Any value of another type throws ClassCastException here.
            0 -> writeState(value as CareStoreEffect)
            else -> {
                val update = value as List<socket.SocketUpdate>
                val result = cacheStore.refreshOven(update, cacheKey)
                // A null refresh result is dropped and not forwarded.
                if (result != null) {
                    collector.emit(result)
                }
            }
        }
    }

    /**
     * Replacing the cache first makes initialiseOven start from an empty map. Its result is always
     * emitted, unchecked.
     */
    suspend fun writeState(store: CareStoreEffect) {
        cacheStore.ovenCache = HashMap()
        val result = cacheStore.initialiseOven(cacheKey)
        collector.emit(result)
    }
}
