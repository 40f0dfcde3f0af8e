package app.ui10

import kotlinx.coroutines.flow.FlowCollector
import wifi.state.WifiCredentialsEvent

/** Brings the phone back to the setup's Wi-Fi network. */
object WifiConnectionWaiter {
    /** Asks the phone to join the network of [request]; without stored credentials nothing is asked. */
    suspend fun requestConnection(collector: FlowCollector<Any>, request: WifiCredentialsEvent?) {
        if (request != null) collector.emit(request)
    }
}
