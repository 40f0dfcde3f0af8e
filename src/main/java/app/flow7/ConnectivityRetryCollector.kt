/*
 * Emits exactly one retry event, chosen from the Wi-Fi network held in the setup state.
 */
package app.flow7

import app.network.ConnectToNetwork
import app.setup2.EmptyScanResult
import app.setup2.SetupState2 as SetupState
import kotlinx.coroutines.flow.FlowCollector

class ConnectivityRetryCollector(
    private val state: SetupState,
) : suspend (FlowCollector<Any?>) -> Unit {

    override suspend fun invoke(flowCollector: FlowCollector<Any?>): Unit {
        val network = state.connection.wifi.network
        // A null or disconnected network leads to ConnectToNetwork; only a connected one emits
        // EmptyScanResult(null).
        if (network != null && network.isConnected) {
            flowCollector.emit(EmptyScanResult(null))
        } else {
            flowCollector.emit(ConnectToNetwork)
        }
    }
}
