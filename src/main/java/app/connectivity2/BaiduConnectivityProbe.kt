/*
 * Asks the monitor for a connectivity check against a fixed URL, passing the deferred probe given
 * at construction.
 */
package app.connectivity2

class BaiduConnectivityProbe(
    private val monitor: ConnectivityMonitor,
    private val probe: kotlinx.coroutines.Deferred<app.api.ApiResponse<Unit>?>
) {
    suspend operator fun invoke() = monitor.requestConnectivityCheck("https://www.baidu.com", probe)
}
