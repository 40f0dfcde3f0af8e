package wifi

import app.provisioning4.SetupScreenContents
import kotlinx.coroutines.flow.FlowCollector
import wifi.state.ListenEvent

/**
 * Handles one ListenEvent of the Wi-Fi setup (WifiEventRouter's listen branch). The tree defines
 * no kind of ListenEvent (listening for a disconnection is a ConnectionEvent, ListenToDisconnect,
 * that WifiEventHandler handles), so there is nothing to emit.
 */
class ListenFlow(
    private val source: ListenEvent,
    private val deps: SetupScreenContents
) {
    @Suppress("UNUSED_PARAMETER")
    suspend fun listen(collector: FlowCollector<Any>) {
    }
}
