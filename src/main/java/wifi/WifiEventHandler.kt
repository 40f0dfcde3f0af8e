/*
 * Performs the side effect or emission for one connection event, using the repository held lazily
 * by the screen contents and the shared connection context. Connect and retry events run a
 * LaunchPageLoaderH block through coroutineScope, so the handler suspends until that block and any
 * coroutines it starts have finished. Idle and disconnect-listening events change the Wi-Fi
 * scanner directly, while the remaining events each map onto one UI event.
 */
package wifi

import app.appliance.LaunchPageLoaderH
import app.appliance.ScopedRepositoryB
import app.connection.ConnectionContext
import app.connection2.ConnectionState
import app.connectivity.WifiScanner
import app.provisioning4.SetupScreenContents
import app.setup.ConnectedEvent
import app.setup.ConnectErrorEvent
import app.setup.ConnectingEvent
import app.setup.DisconnectedEvent
import app.setup.RetryScan
import app.setup.UserInterruptEvent
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.FlowCollector
import wifi.state.ApplianceDisconnected
import wifi.state.Connected
import wifi.state.ConnectError
import wifi.state.ConnectToNetwork
import wifi.state.ConnectionEvent
import wifi.state.Idle
import wifi.state.ListenToDisconnect
import wifi.state.RetryConnection
import wifi.state.RetryDelay
import wifi.state.UserInterrupted
import wifi.store

class WifiEventHandler(
    private val source: ConnectionEvent,
    private val deps: SetupScreenContents,
    private val state: ConnectionContext
) {
    suspend fun handle(collector: FlowCollector<Any>) {
        when (source) {
            is ConnectToNetwork -> {
                val connection = deps.lazyState.value as ScopedRepositoryB
                // The cast lets LaunchPageLoaderH be passed as the suspending block that
                // coroutineScope runs.
                @Suppress("UNCHECKED_CAST")
                coroutineScope(
                    LaunchPageLoaderH(
                        connection,
                        source.ssid,
                        source.password,
                        source.security,
                        source.pskSet,
                        source.networkId,
                        null
                    ) as suspend CoroutineScope.() -> Any?
                )
                // Emitted only after the connect block returns, because coroutineScope waits for
                // it and its children.
                collector.emit(RetryScan)
            }
            is RetryConnection -> {
                // Reconnect with the stored network only while retries remain
                if (state.retriesLeft > 0) {
                    // Read into a local so the non-null smart cast holds; with no stored SSID the
                    // retry does nothing and emits nothing, and the retry count is not changed
                    // here.
                    val ssid = state.ssid
                    if (ssid != null) {
                        val connection = deps.lazyState.value as ScopedRepositoryB
                        @Suppress("UNCHECKED_CAST")
                        coroutineScope(LaunchPageLoaderH(
                            connection,
                            ssid,
                            state.password,
                            state.security,
                            false,
                            null,
                            null
                        ) as suspend CoroutineScope.() -> Any?)
                    }
                } else {
                    // When retries run out, the connection has failed.
                    collector.emit(ConnectError.INSTANCE)
                }
            }
            is RetryDelay -> {
                // Waits two seconds and then re-reads the shared state, so ConnectingEvent is
                // emitted only if the connection is still CONNECTING after the pause.
                delay(2000)
                if (state.connectionState == ConnectionState.CONNECTING) collector.emit(ConnectingEvent)
            }
            is Idle -> {
                val connection = deps.lazyState.value as ScopedRepositoryB
                val scanner = connection.store.scanner as WifiScanner
                // Passing null clears the process's network binding; the safe call skips this when
                // the scanner has no connectivity manager.
                scanner.connectivityManager?.bindProcessToNetwork(null)
            }
            is ListenToDisconnect -> {
                val connection = deps.lazyState.value as ScopedRepositoryB
                (connection.store.scanner as WifiScanner).apply {
                    // The event's value switches the scanner's listening flag on or off.
                    listening = source.value
                }
            }
            is ConnectError -> collector.emit(ConnectErrorEvent)
            is Connected -> collector.emit(ConnectedEvent)
            is ApplianceDisconnected -> collector.emit(DisconnectedEvent)
            is UserInterrupted -> collector.emit(UserInterruptEvent)
        }
    }
}
