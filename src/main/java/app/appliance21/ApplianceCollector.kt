/*
 * Runs an ApplianceWatcher on a new shared event flow inside coroutineScope, so collect suspends
 * until every coroutine the watcher launches has finished.
 */
package app.appliance21

import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableSharedFlow

public class ApplianceCollector(private val stateStore: OvenViewModel2) {
    public suspend fun collect(flow: FlowCollector<Any?>): Unit {
        val eventFlow: MutableSharedFlow<Any?> = MutableSharedFlow()
        coroutineScope { ApplianceWatcher(stateStore, flow, eventFlow).watch(this) }
    }
}
