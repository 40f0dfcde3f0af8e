/*
 * Passes its stored network event to the monitor's connectivity-change handler on each call.
 */
package app.connectivity2

class ConnectivityTimerTick(
    private val monitor: ConnectivityMonitor,
    private val event: NetworkEvent
) {
    suspend operator fun invoke() {
        monitor.handleConnectivityChange(event)
    }
}
