/*
 * Routes a Wi-Fi event to the handler for its category and re-emits everything that handler
 * produces into the caller's collector. Each branch builds a fresh dependency container with a
 * fixed number and wraps the handler in WifiHandlerFlow. Connection events also get the shared
 * connection context, and error events pass the shared saved-Wi-Fi cache to be written.
 */
package wifi

import kotlinx.coroutines.flow.MutableSharedFlow
import wifi.WifiHandlerFlow as SuspendDispatcher
import app.connection.ConnectionDeps
import app.pairing.ScreenFactory
import app.plan.cache.WifiSetupUiProvider
import app.provisioning4.SetupScreenContents
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll
import wifi.state.ListenEvent
import wifi.state.ApplianceEvent
import wifi.state.ConnectionEvent
import wifi.state.ErrorEvent
import wifi.state.ScanEvent
import wifi.state.WifiEvent

class WifiEventRouter(
    private val source: WifiEvent,
    private val deps: ConnectionDeps,
    private val commands: MutableSharedFlow<Any>
) {
    suspend fun route(collector: FlowCollector<Any>) {
        when (source) {
            is ListenEvent -> {
                // emitAll suspends until the wrapped flow completes, so routing an event finishes
                // only once its handler has.
                collector.emitAll(SuspendDispatcher(ListenFlow(source, SetupScreenContents(8))))
            }
            is ScanEvent -> {
                collector.emitAll(SuspendDispatcher(WifiScanStarter(source, ScreenFactory(7))))
            }
            is ConnectionEvent -> {
                collector.emitAll(SuspendDispatcher(WifiEventHandler(source, SetupScreenContents(7), deps.context)))
            }
            is ApplianceEvent -> {
                collector.emitAll(SuspendDispatcher(NetworkProbeEmitter(source, WifiSetupUiProvider(4))))
            }
            is ErrorEvent -> {
                collector.emitAll(SuspendDispatcher(SavedWifiCacheWriter(ScreenFactory(6), deps.cache)))
            }
        }
    }
}
