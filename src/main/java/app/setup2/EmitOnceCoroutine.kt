/*
 * Emits the single Refreshed update to the collector, then returns.
 */
package app.setup2

import app.wifi.state.Refreshed
import kotlinx.coroutines.flow.FlowCollector

suspend fun EmitOnceCoroutine(collector: FlowCollector<SetupUpdate>) {
    collector.emit(Refreshed)
}
