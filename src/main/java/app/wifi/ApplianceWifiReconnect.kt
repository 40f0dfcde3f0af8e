package app.wifi

import app.wellbeing.reducer.Action2
import kotlinx.coroutines.flow.FlowCollector

/** Brings the phone back onto the appliance's access point while the setup waits for the appliance. */
object ApplianceWifiReconnect {

    /**
     * Waits for the appliance again: asks the phone to join the appliance's network with
     * [request]; with no request (the appliance's access point is not known) there is nothing to
     * join, and nothing is emitted.
     */
    suspend fun waitFor(collector: FlowCollector<Action2>, request: WifiConnectRequest?) {
        if (request != null) {
            collector.emit(request)
        }
    }
}
